/*
 * Converts the DTOs returned by the remote token source into the login entity types, with one
 * mapToData overload per DTO type. Kotlin picks the overload from the argument's static type, so
 * each call site in the manager resolves without casts. Fields are copied by position with no
 * checks or defaults, so each constructor's parameter order must match the order written here.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository

import javax.inject.Inject
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianUser
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.CreatedToken
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ProductData
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.ApiTokenDescriptorDto
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.AtlassianUserDto
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.AvailableProductsDto
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.CreatedTokenDto

class AtlassianApiTokenMapper @Inject constructor() {
    /**
     * Only the token string is carried over into CreatedToken.
     */
    fun mapToData(dto: CreatedTokenDto): CreatedToken =
            CreatedToken(
                    dto.token
            )

    fun mapToData(dto: AtlassianUserDto): AtlassianUser =
            AtlassianUser(
                    dto.accountId,
                    dto.displayName,
                    dto.email,
                    dto.picture,
                    dto.nickname,
                    dto.locale
            )

    fun mapToData(dto: ApiTokenDescriptorDto): ApiTokenDescriptor =
            ApiTokenDescriptor(
                    dto.id,
                    dto.label,
                    dto.createdAt,
                    dto.lastAccess
            )

    /**
     * Each nested available-product entry is reduced to a ProductData holding just its
     * productType; a site with no products yields an empty list.
     */
    fun mapToData(dto: AvailableProductsDto): AtlassianProduct =
            AtlassianProduct(
                    dto.cloudId,
                    dto.avatar,
                    dto.displayName,
                    dto.availableProducts.map { ProductData(it.productType) }
            )
}
