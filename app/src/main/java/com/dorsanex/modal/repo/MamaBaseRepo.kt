/*
 * Injected wrapper that passes a given URL to the base API service and returns its response.
 */
package com.dorsanex.modal.repo

import com.dorsanex.retrofit_provider.api_service.MamaBaseApiService

import javax.inject.Inject

class MamaBaseRepo @Inject constructor(private val baseApiService: MamaBaseApiService) {

    suspend fun getBaseUrl(baseUrl:String) = baseApiService.getBaseUrl(baseUrl)
}
