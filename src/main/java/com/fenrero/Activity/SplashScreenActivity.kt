/*
 * Shows the launch screen, records the app's version name, and checks for updates through remote
 * config and a server version request. onCreate binds the views and calls checkForUpdate, which
 * ends by invoking the CallbackHolder's callback. onResult then sends the version request only
 * when the activity is resumed, and onResume sends one on every resume, with the reply going to
 * VersionCallback. The buttons let the user retry, continue offline to MainActivity, or fetch the
 * update, where the write-storage permission decides when ApkDownloader starts.
 */
package com.fenrero.Activity

import app.callbacks.StoragePermissionAction
import app.callbacks.VersionCallback
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ApiClientFactory
import app.moderation.ui.ApkDownloader
import app.moderation.ui.CallbackHolder
import app.moderation.ui.DatabaseProvider
import app.moderation.ui.ViewClickLambda
import ads.core.PrefKeys
import api.ApiService
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrero.R
import com.onesignal.OneSignal
import com.onesignal.SnackbarHelper

class SplashScreenActivity : AppCompatActivity(), View.OnClickListener, CallbackHolder.Callback {
    lateinit var lnr: LinearLayout
    lateinit var serverErrorLayout: LinearLayout
    lateinit var logoImage: ImageView
    lateinit var btn_update: Button
    lateinit var btn_keepofline: Button
    lateinit var btn_connect: Button
    lateinit var updateStateText: TextView
    lateinit var currentVersionText: TextView
    /**
     * Read by the update button: when set it is passed to ApkDownloader, otherwise fallbackUrl is
     * opened instead.
     */
    var apkDownloadUrl: String? = null
    var fallbackUrl: String? = null
    /**
     * Set to this in onCreate and used as the context in the offline branch.
     */
    var currentActivity: SplashScreenActivity? = null
    /**
     * Created on each update click before any permission request, so onRequestPermissionsResult
     * can start the same download.
     */
    lateinit var downloadController: ApkDownloader
    lateinit var frm_mode: FrameLayout
    /**
     * Version name sent in the version request; it stays empty if the package lookup fails.
     */
    var currentVersion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // OneSignal SDK settings
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // Any exception during setup shows a toast and skips the remaining steps, including
        // checkForUpdate and the database initializer.
        try {
            currentActivity = this
            btn_update = findViewById(R.id.ActSplash_btn_updateapk)
            btn_keepofline = findViewById(R.id.ActSplash_btn_offlinekeep)
            btn_connect = findViewById(R.id.ActSplash_btn_connect)
            lnr = findViewById(R.id.ActSplash_lnr)
            serverErrorLayout = findViewById(R.id.ActSplash_lnr_servererror)
            logoImage = findViewById(R.id.ActSplash_img_logo)
            updateStateText = findViewById(R.id.txtUpdateState)
            currentVersionText = findViewById(R.id.txtCurrentVersion)
            frm_mode = findViewById(R.id.ActSplash_frm_mode)

            try {
                currentVersion = packageManager.getPackageInfo(packageName, 0).versionName

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            btn_update.setOnClickListener(this)
            btn_connect.setOnClickListener(this)
            btn_keepofline.setOnClickListener(this)

            val serverErrorImageView: ImageView = findViewById(R.id.ActSplash_img_servererror)

            // PrefKeys is shared state, so its name and key are set just before use; commit writes
            // the flag synchronously before update checking begins.
            PrefKeys.pref_key = "Pref_wishButton"
            PrefKeys.pref_name = "Pref_wishButton"
            val sharedPref = this.getSharedPreferences(PrefKeys.pref_name, Context.MODE_PRIVATE)

            val editor = sharedPref.edit()
            editor.putBoolean(PrefKeys.pref_key, true)
            editor.commit()

            // Runs before database setup; its callback sends a request only if the activity is
            // already resumed.
            checkForUpdate()
            DatabaseProvider.DatabaseInitializer.initialize()
        } catch (e: Exception) {
            Toast.makeText(this, "Create -> sorun 3", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Reads the remote config update flag and version values; each of the three branches ends the
     * same way, by calling the holder's callback if one is set.
     */
    fun checkForUpdate() {
        val listener = CallbackHolder(this, this)
        FirebaseRemoteConfig.getInstance().apply {
            fetchAndActivate()
            getString("memberUsername")
            getString("memberPassword")
            val forceUpdateRequired = getBoolean("force_update_required")
            if (forceUpdateRequired) {
                val latestVersion = getString("versionname")
                val installedVersion = try {
                    // Letters and hyphens are stripped before comparing, e.g. "1.4.2-beta" becomes
                    // "1.4.2"; a failed lookup yields an empty string.
                    packageManager.getPackageInfo(packageName, 0).versionName.replace(Regex("[a-zA-Z]|-"), "")
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("l", e.message!!)
                    ""
                }
                getString("app_link")
                if (!TextUtils.equals(latestVersion, installedVersion)) {
                    listener.callback?.onResult()
                } else {
                    listener.callback?.onResult()
                }
            } else {
                listener.callback?.onResult()
            }
        }
    }

    /**
     * Reveals the retry and offline buttons and hides the mode frame.
     */
    fun showConnectionOptions() {
        lnr.visibility = View.VISIBLE
        btn_connect.visibility = View.VISIBLE
        btn_keepofline.visibility = View.VISIBLE
        frm_mode.visibility = View.GONE
    }

    /**
     * The check that onCreate runs comes before onResume's own request, so only a later one (the
     * "Tekrar Bağlan" button) sends the version request again.
     */
    override fun onResult() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) sendVersionCheck()
    }

    /**
     * Each resume sends a new version request, so returning to this screen checks again.
     */
    override fun onResume() {
        super.onResume()
        sendVersionCheck()
    }

    /**
     * Builds a new service for each call; the reply is handled by VersionCallback with this
     * activity.
     */
    private fun sendVersionCheck() {
        val client = ApiClientFactory.create().createService()
        val versionCall = client.checkVersion("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", currentVersion)
        versionCall.enqueue(VersionCallback(this))
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Retry reruns checkForUpdate, whose callback sends the version request again while
            // the activity is resumed.
            R.id.ActSplash_btn_connect -> {
                checkForUpdate()
            }
            // Opens MainActivity without finishing this activity, so it stays on the back stack.
            R.id.ActSplash_btn_offlinekeep -> {
                startActivity(Intent(
                        currentActivity!!,
                        MainActivity::class.java
                ))
                Toast.makeText(currentActivity!!, "İnternete Bağlanılamadı, Çevrimdışı Aktif !", Toast.LENGTH_SHORT).show()
            }
            R.id.ActSplash_btn_updateapk -> {
                val url = apkDownloadUrl

                if (url != null) {
                    downloadController = ApkDownloader(this, url)

                    // Granted permission starts the download at once; if the system asks for an
                    // explanation, a snackbar is shown first; otherwise the permission is
                    // requested with code 0, which onRequestPermissionsResult checks.
                    val write = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    val hasPermission = ContextCompat.checkSelfPermission(this, write)
                    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                        downloadController.startDownload()
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, write)) {
                        lnr.showPermissionDialog()
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(write), 0)
                    }
                } else {
                    // With no download URL, the fallback address is opened with ACTION_VIEW.
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse(fallbackUrl)
                    startActivity(openURL)
                }
            }
        }
    }

    /**
     * Uses an indefinite snackbar on this layout so the message stays until the user acts; the
     * action receives this activity.
     */
    private fun LinearLayout.showPermissionDialog() {
        val action = StoragePermissionAction(this@SplashScreenActivity)
        val message = context.getString(R.string.storage_access_required)
        val length = Snackbar.LENGTH_INDEFINITE
        val actionText = context.getString(R.string.ok)
        SnackbarHelper.show(this, message, length, actionText, action)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 matches the request made by the update button; a single granted result starts the
        // download prepared there, and anything else shows a short denial snackbar.
        if (requestCode == 0) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadController.startDownload()
            } else {
                val message = lnr.context.getString(R.string.storage_permission_denied)
                val length = Snackbar.LENGTH_SHORT
                SnackbarHelper.show(lnr, message, length, null, ViewClickLambda)
            }
        }
    }


}
