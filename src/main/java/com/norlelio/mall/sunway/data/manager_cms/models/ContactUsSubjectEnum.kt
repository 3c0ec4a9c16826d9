/*
 * Gives each SubjectEnum value its display label; because the when is exhaustive, every new value
 * needs its own branch.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.SubjectEnum

fun SubjectEnum.formattedText(): String = when (this){
    SubjectEnum.GENERAL_ENQUIRY ->  "General Enquiry"
    SubjectEnum.FEEDBACK ->  "Feedback"
}
