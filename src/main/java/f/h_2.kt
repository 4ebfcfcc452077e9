package f

import androidx.appcompat.app.AppCompatActivity

// The screen that ResultXActivity builds on
open class h_2 : AppCompatActivity()
