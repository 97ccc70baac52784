package com.sysalor.aiservice.repository.multipart

import com.sysalor.aiservice.api.AiFunAction
import com.sysalor.aiservice.api.ServiceConfigs
import com.sysalor.aiservice.bean.AiServiceOptions
import okhttp3.MultipartBody

/**
 * The job's own parts of an upload, added after the public params.
 */
interface Multipart {
    val multipartBodyParts: List<MultipartBody.Part>

    fun aiFunType(): AiFunAction
}

/**
 * The signed request data every job carries: the RSA-encrypted JSON ("param") and its MD5 sign ("sign"); the
 * options' flag picks the VIP priority.
 */
internal fun signParts(options: AiServiceOptions, aiFunAction: AiFunAction): List<MultipartBody.Part> {
    val priority = if (options.isDebug) ServiceConfigs.VIP_PRIORITY else ServiceConfigs.NORMAL_PRIORITY
    val (param, sign) = ServiceConfigs.getDecryptAndSign(priority, aiFunAction)
    return listOf(
        MultipartBody.Part.createFormData("param", param),
        MultipartBody.Part.createFormData("sign", sign)
    )
}
