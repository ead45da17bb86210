/*
 * Builds sample version data from fixed values, so versions exist without any network or cache.
 * getMockVersionData produces one unreleased, non-archived version. getFakeVersionsData derives
 * two more from it by copying and overriding fields. All three versions share the same id, release
 * date and status counts.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data

import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionStatusContainerData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionStatusData

/**
 * The list holds the base version first. Next comes a released, non-archived copy with an empty
 * description. Last comes a released and archived copy with a long name and a start date set.
 * Together they cover the unreleased, released and archived flag combinations.
 */
fun getFakeVersionsData(): List<VersionData> {
    return getMockVersionData().run {
        listOf(
            this,
            copy(
                name = "Test name 2",
                released = true,
                archived = false,
                description = "",
            ),
            copy(
                name = "Version Test version with some really long long long name, designed for testing",
                released = true,
                archived = true,
                startDate = DateData(
                    formatted = "01/Apr/23",
                    iso = "2023-04-01",
                    datePickerFormatted = "1/Apr/23",
                ),
            )
        )
    }
}

/**
 * The start date strings are all empty, which updateVersion in the repository turns into a null
 * start date. The release date is filled in. The status counts 0, 2, 3 and 4 add up to 9 issues
 * across the four buckets.
 */
fun getMockVersionData(): VersionData {
    return VersionData(
        id = "123",
        name = "Test name",
        released = false,
        description = "test description",
        archived = false,
        startDate = DateData(
            formatted = "",
            iso = "",
            datePickerFormatted = "",
        ),
        releaseDate = DateData(
            formatted = "09/Apr/23",
            iso = "2023-04-09",
            datePickerFormatted = "9/Apr/23",
        ),
        status = VersionStatusContainerData(
            unmapped = VersionStatusData(
                count = 0,
                jqlUrl = "/issues/?jql=project+%3D+SP+AND+fixVersion+%3D+\\\"Version 1.0\\\"+AND+statusCategory+%3D+undefined",
            ),
            toDo = VersionStatusData(
                count = 2,
                jqlUrl = "/issues/?jql=project+%3D+SP+AND+fixVersion+%3D+\\\"Version 1.0\\\"+AND+statusCategory+%3D+new",
            ),
            inProgress = VersionStatusData(
                count = 3,
                jqlUrl = "/issues/?jql=project+%3D+SP+AND+fixVersion+%3D+\\\"Version 1.0\\\"+AND+statusCategory+%3D+indeterminate",
            ),
            complete = VersionStatusData(
                count = 4,
                jqlUrl = "/issues/?jql=project+%3D+SP+AND+fixVersion+%3D+\\\"Version 1.0\\\"+AND+statusCategory+%3D+done",
            )
        )
    )
}
