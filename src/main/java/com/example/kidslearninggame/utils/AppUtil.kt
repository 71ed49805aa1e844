package com.example.kidslearninggame.utils

import java.io.InputStream

object AppUtil {
    /** The stream's whole text, read as UTF-8; the stream is closed. */
    fun getContent(inputStream: InputStream): String = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
