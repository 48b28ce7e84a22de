package com.dp.smartscanner.subs

import com.dp.smartscanner.subs.api.DpSubsApi
import com.dp.smartscanner.subs.bean.DpBaseResponse

/** 发送验证码 API */
internal suspend fun requestCaptchaSend(phoneNumber: String): DpBaseResponse =
    DpSubsApi.postCaptchaSend(phoneNumber)
