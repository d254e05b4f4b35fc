package com.garvolio.idlefishfeeding.ui.main.activity

/**
 * Singleton callback that accepts Unit and does nothing when invoked.
 */
object NoOpUnitAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // no-op
    }
}
