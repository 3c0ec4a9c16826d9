/*
 * Gives each state constant the label shown to users. The when lists every constant and has no
 * else branch. A new constant in CountryStateEnum therefore stops this from compiling until it
 * gets a label here.
 */
package com.norlelio.mall.sunway.data.manager_crm.models

import com.melviren.sunwaymalls.models.CountryStateEnum

fun CountryStateEnum.formattedText() =
    when (this) {
        CountryStateEnum.JOHOR -> "Johor"
        CountryStateEnum.KEDAH -> "Kedah"
        CountryStateEnum.KELANTAN -> "Kelantan"
        CountryStateEnum.MALACCA -> "Melacca"
        CountryStateEnum.NEGERI_SEMBILAN -> "Negeri Sembilan"
        CountryStateEnum.PAHANG -> "Pahang"
        CountryStateEnum.PENANG -> "Penang"
        CountryStateEnum.PERAK -> "Perak"
        CountryStateEnum.PERLIS -> "Perlis"
        CountryStateEnum.SABAH -> "Sabah"
        CountryStateEnum.SARAWAK -> "Sarawak"
        CountryStateEnum.SELANGOR -> "Selangor"
        CountryStateEnum.TERENGGANU -> "Terengganu"
        CountryStateEnum.KUALA_LUMPUR -> "Kuala Lumpur"
        CountryStateEnum.LABUAN -> "Labuan"
        CountryStateEnum.PUTRAJAYA -> "Putrajaya"
        // MINUS shows as a dash placeholder rather than a name.
        CountryStateEnum.MINUS -> "--"
    }
