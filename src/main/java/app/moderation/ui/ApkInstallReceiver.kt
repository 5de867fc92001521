package app.moderation.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class ApkInstallReceiver(val apkUri: android.net.Uri, val filePath: String) : BroadcastReceiver() {
    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val fileToDelete = java.io.File(filePath)
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            val contentUri: Uri = FileProvider.getUriForFile(context, "com.fenrero.provider", fileToDelete)
            val install = Intent(android.content.Intent.ACTION_VIEW)
            install.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
            install.putExtra(android.content.Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            install.setData(contentUri)
            context.startActivity(install)
            // Unregistering right after launching the installer keeps later download-complete
            // broadcasts from reopening it.
            context.unregisterReceiver(this)
        } else {
            val install = Intent(android.content.Intent.ACTION_VIEW)
            install.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
            install.setDataAndType(apkUri, "application/vnd.android.package-archive")
            context.startActivity(install)
            context.unregisterReceiver(this)
        }
    }
}
