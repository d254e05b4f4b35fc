package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The list adapter's multi-type item, under the name the beans use. */
typealias a11 = MultiItemEntity
