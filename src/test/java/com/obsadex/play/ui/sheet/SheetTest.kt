/*
 * Robolectric tests for playlists ("sheets"), backed by SheetRepository and the AppDbHelper
 * database. sheet() creates a sheet through the repository and writes its songs straight into
 * TABLE_SHEET_MUSIC. confirm() fills in and confirms whichever dialog is newest, and open() starts
 * SheetActivity through a plain host activity. The tests cover the grid and list screens, refusal
 * of duplicate names and of a sixteenth sheet, playing, renaming, removing a song by swipe,
 * deleting a sheet, and how RingBillAdapter and SheetAdAdapter lay out their rows. Only the player
 * is reset before each test.
 */
package com.obsadex.play.ui.sheet

import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.*
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.db.table.SheetEntity
import com.obsadex.play.ui.mine.fragment.RingBillAdapter
import com.obsadex.play.ui.mymusic.MyPlayListFragment
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.sheet.adapter.SheetAdAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SheetRepository
import java.time.Duration

/** Playlists (sheets): create, refusals, open, play, rename, swipe a song out, delete; the ad grid. */
@RunWith(RobolectricTestRunner::class)
class SheetTest {
    @Before
    fun setUp() = resetPlayer()

    /**
     * Sheet names in the order the repository returns them; the tests expect creation order.
     */
    private fun names() = runBlocking { SheetRepository.getAllSheets() }.map { it.name }

    /**
     * Song i gets music_id "m<i>", a URI ending in "<i>.mp3", duration 30 and play count 0. The
     * sheet is then read back by name so the entity carries its database id.
     */
    private fun sheet(name: String, vararg songs: String): SheetEntity {
        runBlocking { SheetRepository.createSheet(name) {} }
        val sheet = runBlocking { SheetRepository.getAllSheets() }.first { it.name == name }
        songs.forEachIndexed { i, title ->
            AppDbHelper.get().writableDatabase.insert(AppDbHelper.TABLE_SHEET_MUSIC, null, ContentValues().apply {
                put("sheet_id", sheet.id); put("music_id", "m$i"); put("title", title); put("artist", "x"); put("album", "")
                put("uri", "http://127.0.0.1/$i.mp3"); put("icon_uri", ""); put("duration", 30); put("play_count", 0)
            })
        }
        return sheet
    }

    /** Types [name] into the open name dialog (if given) and confirms. */
    private fun confirm(name: String? = null) {
        // Works on the newest dialog only, so repeated calls after a refusal reuse the dialog left
        // open.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        name?.let { root.requireViewById<EditText>(R.id.et_name).setText(it) }
        root.requireViewById<View>(R.id.tv_confirm).performClick()
    }

    /**
     * Lets SheetActivity.start build the intent from a plain activity, then launches SheetActivity
     * from that captured intent so it gets the same extras. Idling the main looper for a second
     * lets its list load.
     */
    private fun open(sheet: SheetEntity): SheetActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SheetActivity.start(from, sheet)
        val activity = Robolectric.buildActivity(SheetActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun createdSheetShowsInTheGridAndOpens() {
        val activity = hostFragment(SheetFragment::class.java)
        activity.requireViewById<View>(R.id.ll_add_sheet).performClick()
        confirm("Road")
        val grid = activity.requireViewById<RecyclerView>(R.id.rv_sheet)
        // Waits for the first grid cell before checking the toast and tapping it.
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast())
        tapRow(grid, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SheetActivity::class.java.name, started.component!!.className)
        // The opened screen receives the sheet as the serializable "entity" extra.
        assertEquals("Road", (started.getSerializableExtra("entity") as SheetEntity).name)
    }

    @Test
    fun myPlaylistsRefuseDuplicateNameAndSixteenthSheet() {
        val activity = hostFragment(MyPlayListFragment::class.java)
        // With no sheets the empty page shows, and its own add button creates the first sheet.
        idleUntil { activity.requireViewById<View>(R.id.ll_empty).isShown }
        val add = activity.requireViewById<View>(R.id.tv_add_sheet)
        assertTrue("the first sheet can be created from the empty page", add.isShown)
        add.performClick()
        confirm("Road")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.isShown && list.adapter!!.itemCount == 1 }
        // Idles a second before using the add entry shown once the list has a sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.requireViewById<View>(R.id.ll_add_sheet).performClick()
        confirm("Road")
        idleUntil { ShadowToast.getTextOfLatestToast() == "歌单名称已存在" }
        // After the duplicate-name refusal the dialog stays open; S2 to S15 are then created
        // directly to reach 15 sheets.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        (2..15).forEach { runBlocking { SheetRepository.createSheet("S$it") {} } }
        // Confirming a new name in that same dialog is refused at the limit, so only the 15 sheets
        // remain.
        confirm("Sixteen")
        idleUntil { ShadowToast.getTextOfLatestToast() == "最多创建15个歌单" }
        assertEquals(listOf("Road") + (2..15).map { "S$it" }, names())
    }

    @Test
    fun sheetPlaysAllOrFromTheTappedSong() {
        val activity = open(sheet("Road", "A", "B"))
        val list = activity.requireViewById<RecyclerView>(R.id.must_recycler_view)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Play-all starts from the first song and opens the player screen.
        activity.requireViewById<View>(R.id.must_play_all_any).performClick()
        assertEquals("A", nowPlaying())
        assertEquals(PlayMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tapRow(list, 1)
        assertEquals("B", nowPlaying())
    }

    @Test
    fun renameRefusesTakenNameSwipeRemovesSongDeleteRemovesSheet() {
        // Created first, so "Other" comes before "Road" in the listing.
        sheet("Other")
        val activity = open(sheet("Road", "A", "B"))
        activity.requireViewById<View>(R.id.must_rename_any).performClick()
        // Renaming to a taken name is refused and the names stay as they were.
        confirm("Other")
        idleUntil { ShadowToast.getTextOfLatestToast() == "歌单名称已存在" }
        assertEquals(listOf("Other", "Road"), names())
        // The same dialog is still open, so this confirm renames the sheet to "Trip" and the title
        // updates.
        confirm("Trip")
        idleUntil { activity.requireViewById<TextView>(R.id.must_title_any).text == "Trip" }
        assertEquals(listOf("Other", "Trip"), names())

        val list = activity.requireViewById<RecyclerView>(R.id.must_recycler_view)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Swiping row 0 removes song A from the sheet in the database, leaving B.
        swipeDelete(list, 0)
        idleUntil { list.adapter!!.itemCount == 1 }
        // Index 1 is the renamed sheet, since "Other" was created first.
        val road = runBlocking { SheetRepository.getAllSheets() }[1]
        assertEquals(listOf("B"), runBlocking { SheetRepository.getSheetMusicList(road.id) }.map { it.title })

        activity.requireViewById<View>(R.id.must_delete_any).performClick()
        // The delete confirm has no name field, so no text is typed; the screen finishes and only
        // "Other" remains.
        confirm()
        idleUntil { activity.isFinishing }
        assertEquals(listOf("Other"), names())
    }

    @Test
    fun ringBillListOffersCreateFromThePlaceholderOrAnEntryBeforeTheSheets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = RingBillAdapter()
        var adds = 0
        adapter.addClickListener = { adds++ }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // An empty list shows a placeholder whose btn_add counts as one add.
        adapter.submitSheets(emptyList())
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.requireViewById<View>(R.id.btn_add).performClick()
        // With one sheet, the add entry sits at position 0 and the sheet at position 1;
        // btn_add_bill is the second add, so adds ends at 2.
        adapter.submitSheets(listOf(SheetEntity(7, "Road", 2)))
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.requireViewById<View>(R.id.btn_add_bill).performClick()
        assertEquals(2, adds)
        // Tapping the sheet row opens it with the entity extra.
        tapRow(list, 1)
        assertEquals("Road", (shadowOf(activity).nextStartedActivity.getSerializableExtra("entity") as SheetEntity).name)
    }

    @Test
    fun adGridPutsAdRowsEveryFewRowsAndAnEmptyRowForNoSheets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val grid = RecyclerView(activity)
        val adapter = SheetAdAdapter(activity)
        adapter.bindRecyclerView(grid)
        // The adapter installs a GridLayoutManager on the list; its span lookup shows which
        // positions fill a whole row.
        val span = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // Worked numbers: 9 sheets give two rows (positions 0 to 3), an ad at 4, then 5 sheets, 10
        // items in all. Appending 8 more gives 4 rows of sheets at 5 to 12, an ad at 13, and 17 +
        // 2 = 19 items.
        adapter.setData((1..9).map { SheetEntity(it, "S$it", 0) })
        // 2 columns; the first ad after 2 rows, then every 4 rows; an ad fills a whole row
        assertEquals(10, adapter.itemCount)
        assertEquals(listOf(1, 1, 1, 1, 2, 1), (0..5).map { span.getSpanSize(it) })
        adapter.setData((10..17).map { SheetEntity(it, "S$it", 0) }, isAppend = true)
        assertEquals(19, adapter.itemCount)
        assertEquals(2, span.getSpanSize(13))
        // No sheets yields one full-width row while data stays empty.
        adapter.setData(emptyList())
        assertEquals(1, adapter.itemCount)
        assertEquals(2, span.getSpanSize(0))
        assertTrue(adapter.data.isEmpty())
        // Appending sheets removes that empty row, so the three sheets take positions 0 to 2.
        adapter.setData((1..3).map { SheetEntity(it, "S$it", 0) }, isAppend = true)
        assertEquals(listOf(1, 1, 1), (0..2).map { span.getSpanSize(it) }) // the empty row makes way
        assertEquals(3, adapter.data.size)
    }
}
