/*
 * Shows the blog list layout; it sets the content view and adds no behaviour of its own.
 */
package com.fenrero.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenrero.R

class BlogListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blog_list)

    }
}
