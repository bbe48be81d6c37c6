/*
 * Renders a captcha code into a new 200 by 70 bitmap using one shared instance and its one Random.
 * Each character gets its own column, with a random colour, weight, slant and vertical offset.
 * Four random noise lines are then drawn over the text.
 */
package com.raltavik.xyt.comFun

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * Draws an image captcha: the code in tilted coloured letters over noise lines.
 */
class CreateVCodeUtils private constructor() {
    companion object {
        private val instance = CreateVCodeUtils()
        fun getInstance(): CreateVCodeUtils = instance

        private const val WIDTH = 200
        private const val HEIGHT = 70
    }

    private val random = Random()

    fun createBitmap(code: String): Bitmap {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(238, 238, 238))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With 4 characters, step is 180 / 4 = 45, so the letters start at x = 10, 55, 100 and
        // 145, and the text size stays 44. maxOf keeps an empty code from dividing by zero.
        val step = (WIDTH - 20f) / maxOf(code.length, 1)
        paint.textSize = minOf(44f, step)
        code.forEachIndexed { i, c ->
            paint.color = randomColor()
            paint.isFakeBoldText = random.nextBoolean()
            paint.textSkewX = (random.nextInt(11) - 5) / 10f
            canvas.drawText(c.toString(), 10 + i * step, HEIGHT / 2f + paint.textSize / 3 + random.nextInt(9) - 4, paint)
        }
        paint.strokeWidth = 2f
        repeat(4) {
            paint.color = randomColor()
            canvas.drawLine(random.nextInt(WIDTH).toFloat(), random.nextInt(HEIGHT).toFloat(),
                random.nextInt(WIDTH).toFloat(), random.nextInt(HEIGHT).toFloat(), paint)
        }
        return bitmap
    }

    /**
     * Every channel is below 160, so each colour is darker than the 238 grey background.
     */
    private fun randomColor(): Int = Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160))
}
