package unnamed

/**
 * Differs from the base descriptor only by its fixed name string.
 */
class HashMapDescriptor(keyDesc: TypeDescriptor, valueDesc: TypeDescriptor) :
    KeyValueDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc)
