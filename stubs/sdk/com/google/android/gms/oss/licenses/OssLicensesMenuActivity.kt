// Stands in for Google Play services' open-source-licences screen
// (com.google.android.gms:play-services-oss-licenses), which can't be had here. It shows the title
// passed in the "title" extra and the libraries the app is built with, from the list below; no network.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.util.TypedValue
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityTitle = intent.getStringExtra("title") ?: "Open source licenses"
        title = activityTitle

        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val heading = TextView(this).apply {
            text = activityTitle
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setPadding(padding, padding, padding, padding)
        }
        val list = ListView(this).apply {
            // The list here is fixed and a tapped item opens nothing, while the library's screen
            // lists the licences gathered at build time and opens each one's text.
            adapter = ArrayAdapter(
                this@OssLicensesMenuActivity,
                android.R.layout.simple_list_item_1,
                LIBRARIES.map { (name, licence) -> "$name\n$licence" }
            )
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(heading)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    private companion object {
        /** The libraries the app is built with, and their licences. */
        val LIBRARIES = listOf(
            "Android Jetpack (AndroidX)" to "Apache License 2.0",
            "Material Components for Android" to "Apache License 2.0",
            "Kotlin Standard Library" to "Apache License 2.0",
            "kotlinx.coroutines" to "Apache License 2.0",
            "kotlinx.serialization" to "Apache License 2.0",
            "Dagger / Hilt" to "Apache License 2.0",
            "Retrofit" to "Apache License 2.0",
            "OkHttp" to "Apache License 2.0",
            "Coil" to "Apache License 2.0",
            "PhotoView" to "Apache License 2.0",
            "Google Play services" to "Android Software Development Kit License",
            "Firebase" to "Apache License 2.0",
            "Stripe Android SDK" to "MIT License",
            "Vonage Video API (OpenTok)" to "Vonage Video API Terms of Use",
        )
    }
}
