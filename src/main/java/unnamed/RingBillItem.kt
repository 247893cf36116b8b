package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obsadex.play.db.table.SheetEntity

/**
 * One row of a sheet list: type 0 holds a sheet, type 1 is the "new sheet" entry, type 2 the
 * empty placeholder.
 */
class RingBillItem(
    override val itemType: Int,
    val sheetEntity: SheetEntity? = null
) : MultiItemEntity
