/*
 * Shows a translation group's profile. The group name from the launching intent is displayed at
 * once and used to ask the API service for the group's details. When the asynchronous reply
 * arrives, the callback fills in the name, the profile image and an HTML-derived description card.
 * If the reply has an address, it also shows a Discord row with its click listener. A missing body
 * or a failed call only shows a short toast and leaves the initial name on screen.
 */
package com.fenrero.Activity

import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.ApiClientFactory

import app.callbacks.DiscordClickListener
import app.callbacks.SwitchClickListener
import app.image.ImageHelper
import app.moderation.ui.HtmlUtils

import com.fenrero.R
import com.fenrero.Pojos.TranslationGroup.TranslationGroupInformationPojo.TranslationGroupInformationPojo


import base.BaseActivity

import api.ApiService

import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class TranslationGroupProfileActivity : BaseActivity() {

    lateinit var txt_groupName: TextView
    lateinit var img_groupPicture: ImageView
    lateinit var img_back: ImageView
    lateinit var lnr_discord: LinearLayout
    lateinit var img_discord: ImageView
    lateinit var txt_description: TextView
    lateinit var crd_description: CardView


    /**
     * This overload runs only for activities that persist across reboots and does no setup, so all
     * view work lives in the one-argument onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translation_group_profile)

        crd_description = findViewById(R.id.ActTranslationGroupProfile_crd_description)
        lnr_discord = findViewById(R.id.ActTranslationGroupProfile_lnr_discord)
        txt_groupName = findViewById(R.id.ActTranslationGroupProfile_txt_username)
        img_groupPicture = findViewById(R.id.ActTranslationGroupProfile_img_groupProfilePicture)
        img_back = findViewById(R.id.ActTranslationGroupProfile_img_back)
        img_discord = findViewById(R.id.ActTranslationGroupProfile_img_discord)
        txt_description = findViewById(R.id.ActTranslationGroupProfile_txt_description)

        // Both !! throw if the intent has no translationGroupName string, so callers must always
        // supply it; the name shown here is later replaced by the server's username.
        val groupName: String = intent!!.getStringExtra("translationGroupName")!!
        txt_groupName.setText(groupName)


        img_back.setOnClickListener(SwitchClickListener(0, this))

        val apiClient = ApiClientFactory.create()
        val apiService: ApiService = apiClient.createService()
        val translationGroupInfo: ApiCall<TranslationGroupInformationPojo> =
            apiService.getTranslationGroupInfo("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", groupName)

        // enqueue sends the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be changed directly; an HTTP error status
        // still arrives in onResponse, with a null body.
        translationGroupInfo.enqueue(object : ApiCallback<TranslationGroupInformationPojo> {

            override fun onResponse(
                call: ApiCall<TranslationGroupInformationPojo>,
                response: ApiResponse<TranslationGroupInformationPojo>
            ) {
                val body = response.body()
                if (body == null) {
                    Toast.makeText(this@TranslationGroupProfileActivity, "Çeviri Grubunun Bilgileri Gelmedi!", Toast.LENGTH_SHORT).show()
                } else {
                    // The Discord row is made visible only for a non-null, non-empty address, and
                    // its listener receives the whole response body.
                    if (body.discordAddress != null && body.discordAddress != ""){
                        lnr_discord.visibility = View.VISIBLE
                        img_discord.setOnClickListener(DiscordClickListener(this@TranslationGroupProfileActivity, body))
                    }
                    // A null or empty description hides the card; the null-safe equals extension
                    // lets the first check run on null too.
                    if (body.description.equals("", false) || body.description == null){
                        crd_description.visibility = View.GONE
                    } else {
                        crd_description.visibility = View.VISIBLE
                        var description = body.description
                        description = if (description.equals("", false)){
                            ""
                        } else {
                            if (description == null){
                                ""
                            } else {
                                // On API 24 and later the conversion goes through HtmlUtils, and
                                // below that through the one-argument Html.fromHtml; either way
                                // markup becomes plain text.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.fromHtml(description)
                                    .toString() else Html.fromHtml(description).toString()
                            }
                        }
                        // Line breaks are stripped after conversion, so a text such as "a\nb" is
                        // shown as "ab".
                        txt_description.setText(description.replace("\n", ""))
                    }
                    txt_groupName.setText(body.username)
                    val baseUrl = ImageHelper.baseUrl
                    val imageUrl = body.profileImage
                    ImageHelper.ImageLoader.loadImage(this@TranslationGroupProfileActivity, img_groupPicture, imageUrl)
                }
            }

            // Reached on network or parsing failures; nothing is retried and the views keep their
            // initial state.
            override fun onFailure(call: ApiCall<TranslationGroupInformationPojo>, t: Throwable) {
                Toast.makeText(this@TranslationGroupProfileActivity, "Beklenmeyen bir hata meydana geldi.S1", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
