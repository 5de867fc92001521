package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Shared base of the app's screens (MainActivity, the profile, payment and list activities). The
 * subclasses use only what AppCompatActivity gives them.
 */
open class BaseActivity : AppCompatActivity()
