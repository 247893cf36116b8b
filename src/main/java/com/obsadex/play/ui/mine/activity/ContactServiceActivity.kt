package com.obsadex.play.ui.mine.activity

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obsadex.play.databinding.ActivityContactServiceBinding
import com.obsadex.play.ui.mine.viewmodel.ContactServiceViewModel
import com.jallenia.base.base.AdBaseActivity
import com.hncj.hplay.R
import java.io.ByteArrayOutputStream

/**
 * Shows the customer-service QR image and lets the user save it into the device photo gallery.
 */
class ContactServiceActivity :
    AdBaseActivity<ContactServiceViewModel, ActivityContactServiceBinding>() {

     override fun initView() {
         initClickListeners()
    }

    override fun initDataObserver() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_service
    }

    /**
     * The permission hint is hidden on every resume, so once the permission dialog closes the
     * banner shown by onSaveClick goes away.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.scrollToast.visibility = View.GONE
    }

    private fun initClickListeners() = with(mDataBinding) {
        val slideAnimation = AnimationUtils.loadAnimation(this@ContactServiceActivity, R.anim.top_in)
        scrollTv.startAnimation(slideAnimation)
        backIv.setOnClickListener { onBackClick(it) }
        closeIv.setOnClickListener { onCloseClick(it) }
        saveToMobile.setOnClickListener { onSaveClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Saves at once where the gallery insert needs no permission (Android 10 and later) or when
     * WRITE_EXTERNAL_STORAGE is already granted; otherwise it shows the hint banner and asks for
     * it, and the user has to tap again after granting.
     */
    private fun onSaveClick(view: View) = with(mDataBinding) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                this@ContactServiceActivity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showToast(if (saveImageToGallery(this@ContactServiceActivity, imgQr)) "已保存到手机相册" else "保存失败")
        } else {
            scrollToast.visibility = View.VISIBLE
            val slideAnimation = AnimationUtils.loadAnimation(this@ContactServiceActivity, R.anim.top_in)
            scrollToast.startAnimation(slideAnimation)
            // Request code 20000 is not handled here, so granting the permission does not save the
            // image by itself.
            ActivityCompat.requestPermissions(
                this@ContactServiceActivity,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                20000
            )
        }
    }

    /**
     * Throws ClassCastException if imgQr holds anything other than a BitmapDrawable, and a null
     * drawable fails the cast too. Answers whether the image was written.
     */
    fun saveImageToGallery(context: Context, imageView: ImageView): Boolean {
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        val contentValues = ContentValues().apply {
            // The millisecond timestamp keeps each saved file name distinct, for example
            // qr1700000000000.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "qr${System.currentTimeMillis()}")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.ImageColumns.DESCRIPTION, "Image Description")
        }
        val resolver = context.contentResolver
        // A null Uri from insert, or no stream to it, means nothing is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        return uri?.let {
            val outputStream = ByteArrayOutputStream()
            // The whole JPEG at quality 100 is built in memory first and then written in one call;
            // use closes the output stream afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val imageBytes = outputStream.toByteArray()
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(imageBytes)
            }
        } != null
    }

}
