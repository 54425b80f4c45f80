/*
 * Models the JSON reply of the search-condition category list call as a Moshi-mapped tree: the
 * common status, error and result wrapper carries a Detail, which nests category groups, then
 * first-level categories, then second-level categories. Each level keeps an ID, an optional name
 * and a count, and the aliased Json annotation binds each property to its snake_case key. Lists
 * default to empty, so Moshi's Kotlin adapter yields an empty list rather than failing when a list
 * key is absent.
 */
package jp.telrelia.app.api.search.condition

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

/**
 * 検索条件_カテゴリ一覧取得API
 */
data class CategoryListApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
): ApiResponseInterface<CategoryListApiResponse.Detail> {

    /**
     * Payload inside result; the root of the three-level category tree.
     */
    data class Detail(
        @q_2(name = "category_group_list")
        val categoryGroupList: List<CategoryGroup> = emptyList(),
    )

    /**
     * Top tree level; categoryGroupName may be null, while categoryGroupId and categoryGroupCount
     * are required in the JSON.
     */
    data class CategoryGroup(
        @q_2(name = "category_group_id")
        val categoryGroupId: String,

        @q_2(name = "category_group_name")
        val categoryGroupName: String?,

        @q_2(name = "category_group_count")
        val categoryGroupCount: Long,

        @q_2(name = "category_list1")
        val categoryList1: List<Category1> = emptyList(),
    )

    /**
     * Second tree level under a group, carrying its own list of child categories.
     */
    data class Category1(

        @q_2(name = "category_id1")
        val categoryId1: String,

        @q_2(name = "category_name1")
        val categoryName1: String?,

        @q_2(name = "category_count1")
        val categoryCount1: Long,

        @q_2(name = "category_list2")
        val categoryList2: List<Category2> = emptyList(),
    )

    /**
     * Leaf tree level: it has no child list.
     */
    data class Category2(

        @q_2(name = "category_id2")
        val categoryId2: String,

        @q_2(name = "category_name2")
        val categoryName2: String?,

        @q_2(name = "category_count2")
        val categoryCount2: Long,
    )
}
