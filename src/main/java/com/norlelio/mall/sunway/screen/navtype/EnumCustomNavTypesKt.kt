/*
 * Declares the enum navigation types for CodeEnum, GroupEnum, SearchKind and QRCodeScreenType,
 * each built from its enum's Java class so that the library can turn route strings into constants
 * and back. As top-level vals, each is created once when this file's class is loaded and is then
 * shared by every destination that uses it.
 */
@file:JvmName("EnumCustomNavTypesKt")

package com.norlelio.mall.sunway.screen.navtype

import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.GroupEnum
import com.norlelio.mall.sunway.screen.general.QRCodeScreenType
import com.norlelio.mall.sunway.screen.home.SearchKind
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

public val codeEnumEnumNavType: DestinationsEnumNavType<CodeEnum>
    = DestinationsEnumNavType(CodeEnum::class.java)

public val groupEnumEnumNavType: DestinationsEnumNavType<GroupEnum>
    = DestinationsEnumNavType(GroupEnum::class.java)

public val searchKindEnumNavType: DestinationsEnumNavType<SearchKind>
    = DestinationsEnumNavType(SearchKind::class.java)

public val qRCodeScreenTypeEnumNavType: DestinationsEnumNavType<QRCodeScreenType>
    = DestinationsEnumNavType(QRCodeScreenType::class.java)
