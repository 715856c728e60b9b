/*
 * Injected wrapper that forwards an IFSC check to the auth API service and returns its result.
 */
package com.dorsanex.modal.repo

import com.dorsanex.retrofit_provider.api_service.MamaBankAuthApiService

import javax.inject.Inject

class MamaBankAuthRepo @Inject constructor(private val authApiService: MamaBankAuthApiService) {
   suspend fun checkIFSC(ifsc:String) = authApiService.checkIFSC(ifsc)
}
