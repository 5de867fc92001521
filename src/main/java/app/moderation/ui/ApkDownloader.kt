/*
 * Downloads an APK from a URL through the system DownloadManager into the app's external Downloads
 * folder. It then registers an ApkInstallReceiver to open the installer once a download completes.
 * The receiver is registered before enqueue, so the completion broadcast cannot arrive before
 * anyone is listening.
 */
package app.moderation.ui

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.fenrero.R
import java.io.File

class ApkDownloader(val context: Context, val url: String) {
  fun startDownload() {
    val destination = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/SampleDownloadApp.apk"
    val uri = android.net.Uri.parse("file://$destination")
    val file = File(destination)
    // The file name is fixed, so any earlier copy at the same path is removed before the new
    // download is written there.
    if (file.exists()) file.delete()
    val downloadManager = context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as DownloadManager
    val fileUri = android.net.Uri.parse(url)
    val request = DownloadManager.Request(fileUri)
    request.setMimeType("application/vnd.android.package-archive")
    request.setTitle(context.getString(R.string.title_file_download))
    request.setDescription(context.getString(R.string.downloading))
    request.setDestinationUri(uri)

    val receiver = ApkInstallReceiver(uri, destination)
    context.registerReceiver(receiver, android.content.IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    downloadManager.enqueue(request)
    Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_LONG).show()
  }
}
