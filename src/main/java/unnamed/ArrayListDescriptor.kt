package unnamed

class ArrayListDescriptor(
    elementDesc: SerialDescriptor
) : ListLikeDescriptor(elementDesc) {

    override val serialName: String
        get() = "kotlin.collections.ArrayList"

}
