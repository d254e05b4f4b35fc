/*
 * Holds one process-wide mutable flag, off until some code sets it.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

object ActivityFlags {
    var enabled = false
}
