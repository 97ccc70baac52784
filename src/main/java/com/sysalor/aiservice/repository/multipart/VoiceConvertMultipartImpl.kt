package com.sysalor.aiservice.repository.multipart

import com.sysalor.aiservice.api.AiFunAction
import com.sysalor.aiservice.bean.AiServiceOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * A transcription job: the recorded audio file (uri is its path) as the "file" part.
 */
class VoiceConvertMultipartImpl(private val uri: String, private val options: AiServiceOptions) : Multipart {

    /**
     * Each read signs again and builds a new file part.
     */
    override val multipartBodyParts: List<MultipartBody.Part>
        get() {
            // uri is used as a plain file path, and the file's name becomes the part's filename.
            // The body reads the file when the request is written, so a missing file fails then,
            // not here.
            val file = File(uri)
            return signParts(options, aiFunType()) +
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/mp4".toMediaType()))
        }

    override fun aiFunType(): AiFunAction = AiFunAction.VOICE_CONVERT
}
