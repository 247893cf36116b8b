/*
 * Checks validation in FeedbackActivity and SetPasswordActivity, what each sends to the stub
 * server, and how a server error reaches the screen. Each activity is built fresh with
 * Robolectric's setup(), and toasts are read from ShadowToast. The stub server records what
 * arrives, so tests assert on StubServer.feedbacks() and StubServer.password("guest"). Waiting
 * uses settle with a condition or pause with a fixed time.
 */
package com.obsadex.play.ui.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hncj.hplay.R
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.*
import com.obsadex.play.ui.mine.activity.FeedbackActivity
import com.obsadex.play.ui.mine.activity.SetPasswordActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.UserInfoManager

/** The feedback form and set password, and a server error reaching the screen. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    @Before
    fun setUp() {
        startServer()
        // Reset before each test, so single() on the recorded feedbacks sees only this test's
        // submit.
        StubServer.reset()
    }

    private fun feedback() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    private fun password() = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun feedbackRefusesEmptyTextCountsTipsAndSubmitsToTheServer() {
        // With the agreement already shown, submit goes straight to the server rather than waiting
        // for consent as in the next test.
        MMKVUtil.save("has_show_agreement", true)
        val a = feedback()
        val submit = a.findViewById<View>(R.id.tv_submit)
        submit.performClick()
        // Empty content is refused with a toast before anything is sent.
        assertEquals("请输入反馈的问题或建议", toast())
        a.findViewById<EditText>(R.id.et_content).setText("铃声太少")
        // The counter shows the characters typed against the 500 limit: four characters give
        // 4/500.
        assertEquals("4/500", a.findViewById<TextView>(R.id.tv_limit).text.toString())
        assertTrue(submit.isEnabled)
        val tips = listOf(R.id.tv_tips_1, R.id.tv_tips_2, R.id.tv_tips_3).map { a.findViewById<View>(it) }
        // The first tip starts selected, and tapping another leaves only that one selected.
        assertTrue(tips[0].isSelected)
        tips[2].performClick()
        assertEquals(listOf(false, false, true), tips.map { it.isSelected })
        a.findViewById<EditText>(R.id.et_contact).setText("13800000000")
        submit.performClick()
        // A successful submit finishes the activity; settle waits for that before the toast and
        // the recorded body are read.
        settle { a.isFinishing }
        assertEquals("感谢您的反馈", toast())
        val sent = StubServer.feedbacks().single()
        assertEquals("铃声太少", sent["content"])
        assertEquals("13800000000", sent["contact"])
    }

    @Test
    fun feedbackWaitsForPrivacyConsent() {
        // No agreement is stored, so the submit is held: a second later nothing has reached the
        // server, and only agreeing in the privacy dialog sends it.
        val a = feedback()
        a.findViewById<EditText>(R.id.et_content).setText("好")
        a.findViewById<View>(R.id.tv_submit).performClick()
        pause(1000)
        assertTrue(StubServer.feedbacks().isEmpty())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        settle { a.isFinishing }
        assertEquals("好", StubServer.feedbacks().single()["content"])
    }

    private fun SetPasswordActivity.submit(password: String, again: String) {
        findViewById<EditText>(R.id.et_password).setText(password)
        findViewById<EditText>(R.id.et_confirm_password).setText(again)
        findViewById<View>(R.id.tv_submit).performClick()
    }

    @Test
    fun setPasswordRefusesEmptyAndMismatchThenSendsTheMatchingOne() {
        val a = password()
        a.submit("", "")
        assertEquals("请输入密码", toast())
        a.submit("abc123", "abc124")
        assertEquals("两次密码输入不一致", toast())
        // Gives any request time to arrive, so the null below shows the mismatch sent nothing.
        pause(1000)
        assertEquals(null, StubServer.password("guest"))
        a.submit("abc123", "abc123")
        settle { a.isFinishing }
        assertEquals("密码设置成功", toast())
        assertEquals("abc123", StubServer.password("guest"))
    }

    @Test
    fun serverErrorAnswerIsShownAndTheFormStaysOpen() {
        // With an expired token, the server's error message appears as a toast. The form stays
        // open and no password is stored.
        MMKVUtil.save(UserInfoManager.KEY_TOKEN, "expired")
        val a = password()
        a.submit("abc123", "abc123")
        settle { toast() == "未登录" }
        assertFalse(a.isFinishing)
        assertEquals(null, StubServer.password("guest"))
    }
}
