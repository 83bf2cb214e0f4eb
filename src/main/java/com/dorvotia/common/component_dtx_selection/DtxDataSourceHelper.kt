package com.dorvotia.common.component_dtx_selection

import android.content.Context
import com.dorvotia.common.feature_dtx.DtxDataSourceHelper as FeatureDtxDataSourceHelper
import com.dorvotia.common.feature_dtx.DtxModel as FeatureDtxModel
import java.util.Locale

/**
 * Keys are matched case-insensitively. An unknown tag "a|b" shows as "b a"; any other unknown form
 * is shown unchanged.
 */
fun List<DtxModel>.getDtxTagDisplay(context: Context, tag: String): String {
    val model = firstOrNull {
        it.key.lowercase(Locale.ENGLISH) == tag.lowercase(Locale.ENGLISH)
    }
    return model?.let { "${context.getString(it.localizedStringResId)} ${it.emoji}" }
        ?: run {
            val spit = tag.split("|")
            if (spit.size == 2) {
                "${spit[1]} ${spit[0]}"
            } else {
                tag
            }
        }
}

/**
 * The tag catalogue of the Down to meet and Down to try pickers, as this package's DtxModel. The
 * tags, their order and their locale rules are those of feature_dtx.DtxDataSourceHelper.
 */
object DtxDataSourceHelper {
    private val downToMeetModels: List<DtxModel> by lazy {
        FeatureDtxDataSourceHelper.downToMeetModelList.map { it.toDtxModel() }
    }

    private val downToTryModels: List<DtxModel> by lazy {
        FeatureDtxDataSourceHelper.downToTryModelList.map { it.toDtxModel() }
    }

    fun getDownToMeetModelList(): List<DtxModel> = downToMeetModels

    fun getDownToTryModelList(): List<DtxModel> = downToTryModels

    fun getDownToTryListByLanguage(context: Context): List<DtxModel> =
        FeatureDtxDataSourceHelper.getDownToTryListByLanguage(context).map { it.toDtxModel() }

    /**
     * The Down to try tags in the rows of the account creation screen.
     */
    fun getDownToTryListOnAccountCreation(context: Context): List<List<DtxModel>> =
        FeatureDtxDataSourceHelper.getDownToTryListForNewBranding(context).map { row -> row.map { it.toDtxModel() } }

    private fun FeatureDtxModel.toDtxModel() =
        DtxModel(key, emoji, localizedStringResId, DtxModel.DttCategory.valueOf(dttCategory.name))
}
