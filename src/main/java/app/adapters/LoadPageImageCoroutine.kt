/*
 * Fetches one reader page from a URL, reads the response as UTF-8 text, decrypts it with
 * ImageLoader, Base64-decodes the result and shows it in the holder's pageImage on the main
 * thread.
 */
package app.adapters

import android.util.Base64
import android.util.Log
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import java.net.URL

suspend fun loadPageImage( url : String, holder : ReaderPageViewHolder) {
    try {

        // readBytes blocks on the network, which is why ReaderPageViewHolder.set runs this on
        // Dispatchers.IO.
        val encryptedBytes = URL(url).readBytes()
        val encryptedResponse = encryptedBytes.toString(Charsets.UTF_8)

        val bytes = Base64.decode(ImageLoader.decrypt(encryptedResponse), Base64.DEFAULT)
        withContext(Dispatchers.Main) {
            ImageLoader.loadBytesForUser(holder.itemView.context, holder.pageImage, bytes!!)
        }
    } catch (e : Exception){
        // A cancellation goes on to the caller; any other failure is logged and leaves the page blank.
        when(e) {
            is CancellationException -> throw e
            else -> {
                Log.d("error handexp", "set: " + e.localizedMessage)
            }
        }
    }




}
