package com.android.online.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.android.online.R
import com.bumptech.glide.Glide
import java.io.File

object GlideUtils {

    /**
     * Loads a url, file path or Uri into the view, with the default image while loading and on
     * failure. A null view does nothing.
     */
    @JvmStatic
    fun loadImage(context: Context, path: Any?, imageView: ImageView?) {
        imageView ?: return
        Glide.with(context).load(path)
            .placeholder(R.drawable.icon_default_img)
            .error(R.drawable.icon_default_img)
            .into(imageView)
    }

    /**
     * Same as loadImage, with the default user picture instead.
     */
    @JvmStatic
    fun loadUserImage(context: Context, path: Any?, imageView: ImageView?) {
        imageView ?: return
        Glide.with(context).load(path)
            .placeholder(R.drawable.icon_default_user)
            .error(R.drawable.icon_default_user)
            .into(imageView)
    }

    /**
     * The local file behind a picked content Uri: its DATA column when the provider has one,
     * otherwise a copy in the cache folder. Null when the Uri cannot be read.
     */
    @JvmStatic
    fun getPathFromUri(uri: Uri, context: Context): String? {
        if (uri.scheme == "file") return uri.path
        val dataPath = try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
        } catch (e: Exception) {
            null
        }
        if (!dataPath.isNullOrEmpty() && File(dataPath).exists()) return dataPath
        return try {
            // The copy keeps the extension of the picked type, so an upload names it right.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri))
            val file = File(context.cacheDir, "pick_" + System.currentTimeMillis() + (extension?.let { ".$it" } ?: ""))
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            LogUtils.error("getPathFromUri " + e)
            null
        }
    }
}
