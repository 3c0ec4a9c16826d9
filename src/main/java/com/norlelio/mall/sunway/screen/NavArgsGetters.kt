/*
 * Maps a requested navigation-arguments class to the destination object whose argsFrom call builds
 * that value, so callers can ask for their typed arguments by class alone. The two reified
 * extension functions turn a type argument into a Class object and pass it, with the container
 * they were called on, to one of two lookup functions. One lookup reads from a NavBackStackEntry,
 * the other from a SavedStateHandle, and both walk the same list of NavArgs classes in the same
 * order. The first class that equals the requested one picks the argsFrom call, and a class with
 * no match ends in an IllegalStateException.
 */
package com.norlelio.mall.sunway.screen

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieDOBScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieGenderScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddiePreferredClubScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieTnCScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AmenityDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BannerDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BannerMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BookAmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CategoriesFilterScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CollectedRewardDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestQuestionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestReceiptScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestSuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditCarPlateScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditKiddieScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventRSVPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventRSVPSuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventSessionsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketInputCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordNewPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordOTPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.InboxDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyInputCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneySuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.KiddieProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.LoginPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MatchNMunchScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MultipleLocationsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.OpenRewardDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.OpenRewardListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ParticipatingShopsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PreferredClubEnumSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.QRCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ReceiptDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.RedeemInputCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.RedeemScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.RedeemSuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SearchDialogDestination
import com.norlelio.mall.sunway.screen.destinations.SelectStartingPointScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopContactScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsBottomModalDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpDOBScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpEmailScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpGenderScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpInterestsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpMobileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpNameScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpOTPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpPreferredMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpTnCScreenDestination
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination

/**
 * Must be inline so that T can be reified: on the JVM a generic type argument is erased, and only
 * an inlined reified parameter lets T::class.java be read at the call site. A call such as
 * entry.navArgs<ShopListScreenDestination.NavArgs>() therefore hands
 * ShopListScreenDestination.NavArgs::class.java to the lookup below. The result is typed only by
 * that type argument, so asking for a class not in the lookup fails at run time, not at compile
 * time.
 */
inline fun <reified T> NavBackStackEntry.navArgs(): T {
    // Named with its package so the call plainly targets the two-argument top-level function
    // rather than this receiver-based extension of the same name. Because this is a
    // NavBackStackEntry, the NavBackStackEntry overload is chosen statically.
    return com.norlelio.mall.sunway.screen.navArgs(T::class.java, this)
}
/**
 * Same as the NavBackStackEntry version, but for code that holds a SavedStateHandle instead of a
 * back stack entry. The type argument again picks the NavArgs class, and the receiver picks which
 * argsFrom overload of the destination gets called.
 */
inline fun <reified T> SavedStateHandle.navArgs(): T {
    // Here this is a SavedStateHandle, so overload resolution sends the call to the
    // SavedStateHandle lookup further down, not the one that reads a NavBackStackEntry.
    return com.norlelio.mall.sunway.screen.navArgs(T::class.java, this)
}
/**
 * Looks up the destination whose NavArgs class equals argsClass and returns what that
 * destination's argsFrom builds from the back stack entry. Any class not listed, including a
 * destination object's own class or a plain type such as String, reaches the else branch. For
 * example navArgs(String::class.java, entry) throws IllegalStateException with the message "Class
 * class java.lang.String is not a navigation arguments class!", because Class.toString puts "class
 * " before the name.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    // The when compares argsClass with each branch value by equality. For Class objects that means
    // the very same class, so a subclass or superclass of a listed NavArgs never matches. The
    // branches give different types, so the when's value is typed by their common supertype and
    // has to be cast back to T at the end. Since T is erased, that cast is unchecked here, and the
    // real type check happens where the caller uses the value.
    return when (argsClass) {
        // Branches are tried from the top and the first match wins. Each class appears once, so
        // the order does not change the result, but a repeated class would make its later branch
        // unreachable.
        EditCarPlateScreenDestination.NavArgs::class.java -> EditCarPlateScreenDestination.argsFrom(argsContainer)
        AmenitiesScreenDestination.NavArgs::class.java -> AmenitiesScreenDestination.argsFrom(argsContainer)
        AmenityDetailsScreenDestination.NavArgs::class.java -> AmenityDetailsScreenDestination.argsFrom(argsContainer)
        BookAmenitiesScreenDestination.NavArgs::class.java -> BookAmenitiesScreenDestination.argsFrom(argsContainer)
        BannerDetailsScreenDestination.NavArgs::class.java -> BannerDetailsScreenDestination.argsFrom(argsContainer)
        BannerMallScreenDestination.NavArgs::class.java -> BannerMallScreenDestination.argsFrom(argsContainer)
        ContestDetailsScreenDestination.NavArgs::class.java -> ContestDetailsScreenDestination.argsFrom(argsContainer)
        ContestListScreenDestination.NavArgs::class.java -> ContestListScreenDestination.argsFrom(argsContainer)
        ContestQuestionScreenDestination.NavArgs::class.java -> ContestQuestionScreenDestination.argsFrom(argsContainer)
        ContestReceiptScreenDestination.NavArgs::class.java -> ContestReceiptScreenDestination.argsFrom(argsContainer)
        ContestSuccessScreenDestination.NavArgs::class.java -> ContestSuccessScreenDestination.argsFrom(argsContainer)
        CategoriesFilterScreenDestination.NavArgs::class.java -> CategoriesFilterScreenDestination.argsFrom(argsContainer)
        EventDetailsScreenDestination.NavArgs::class.java -> EventDetailsScreenDestination.argsFrom(argsContainer)
        EventListScreenDestination.NavArgs::class.java -> EventListScreenDestination.argsFrom(argsContainer)
        EventRSVPScreenDestination.NavArgs::class.java -> EventRSVPScreenDestination.argsFrom(argsContainer)
        EventRSVPSuccessScreenDestination.NavArgs::class.java -> EventRSVPSuccessScreenDestination.argsFrom(argsContainer)
        EventSessionsScreenDestination.NavArgs::class.java -> EventSessionsScreenDestination.argsFrom(argsContainer)
        EventTicketDetailsScreenDestination.NavArgs::class.java -> EventTicketDetailsScreenDestination.argsFrom(argsContainer)
        EventTicketInputCodeScreenDestination.NavArgs::class.java -> EventTicketInputCodeScreenDestination.argsFrom(argsContainer)
        EventTicketScanQRScreenDestination.NavArgs::class.java -> EventTicketScanQRScreenDestination.argsFrom(argsContainer)
        EventMallScreenDestination.NavArgs::class.java -> EventMallScreenDestination.argsFrom(argsContainer)
        QRCodeScreenDestination.NavArgs::class.java -> QRCodeScreenDestination.argsFrom(argsContainer)
        TermsScreenDestination.NavArgs::class.java -> TermsScreenDestination.argsFrom(argsContainer)
        // The only entry whose name ends in DialogDestination rather than ScreenDestination. The
        // lookup makes no difference between the two and treats it like every other NavArgs class.
        SearchDialogDestination.NavArgs::class.java -> SearchDialogDestination.argsFrom(argsContainer)
        InboxDetailsScreenDestination.NavArgs::class.java -> InboxDetailsScreenDestination.argsFrom(argsContainer)
        JourneyDetailsScreenDestination.NavArgs::class.java -> JourneyDetailsScreenDestination.argsFrom(argsContainer)
        JourneyInputCodeScreenDestination.NavArgs::class.java -> JourneyInputCodeScreenDestination.argsFrom(argsContainer)
        JourneyListScreenDestination.NavArgs::class.java -> JourneyListScreenDestination.argsFrom(argsContainer)
        JourneyScanQRScreenDestination.NavArgs::class.java -> JourneyScanQRScreenDestination.argsFrom(argsContainer)
        JourneySuccessScreenDestination.NavArgs::class.java -> JourneySuccessScreenDestination.argsFrom(argsContainer)
        MultipleLocationsScreenDestination.NavArgs::class.java -> MultipleLocationsScreenDestination.argsFrom(argsContainer)
        AddKiddieDOBScreenDestination.NavArgs::class.java -> AddKiddieDOBScreenDestination.argsFrom(argsContainer)
        AddKiddieGenderScreenDestination.NavArgs::class.java -> AddKiddieGenderScreenDestination.argsFrom(argsContainer)
        AddKiddiePreferredClubScreenDestination.NavArgs::class.java -> AddKiddiePreferredClubScreenDestination.argsFrom(argsContainer)
        AddKiddieTnCScreenDestination.NavArgs::class.java -> AddKiddieTnCScreenDestination.argsFrom(argsContainer)
        EditKiddieScreenDestination.NavArgs::class.java -> EditKiddieScreenDestination.argsFrom(argsContainer)
        KiddieProfileScreenDestination.NavArgs::class.java -> KiddieProfileScreenDestination.argsFrom(argsContainer)
        PreferredClubEnumSelectionScreenDestination.NavArgs::class.java -> PreferredClubEnumSelectionScreenDestination.argsFrom(argsContainer)
        ForgotPasswordNewPasswordScreenDestination.NavArgs::class.java -> ForgotPasswordNewPasswordScreenDestination.argsFrom(argsContainer)
        ForgotPasswordOTPScreenDestination.NavArgs::class.java -> ForgotPasswordOTPScreenDestination.argsFrom(argsContainer)
        ForgotPasswordScreenDestination.NavArgs::class.java -> ForgotPasswordScreenDestination.argsFrom(argsContainer)
        LoginPasswordScreenDestination.NavArgs::class.java -> LoginPasswordScreenDestination.argsFrom(argsContainer)
        AboutMallScreenDestination.NavArgs::class.java -> AboutMallScreenDestination.argsFrom(argsContainer)
        MapScreenDestination.NavArgs::class.java -> MapScreenDestination.argsFrom(argsContainer)
        SelectStartingPointScreenDestination.NavArgs::class.java -> SelectStartingPointScreenDestination.argsFrom(argsContainer)
        MatchNMunchScreenDestination.NavArgs::class.java -> MatchNMunchScreenDestination.argsFrom(argsContainer)
        ProfileEnumSelectionScreenDestination.NavArgs::class.java -> ProfileEnumSelectionScreenDestination.argsFrom(argsContainer)
        PromotionDetailsScreenDestination.NavArgs::class.java -> PromotionDetailsScreenDestination.argsFrom(argsContainer)
        PromotionListScreenDestination.NavArgs::class.java -> PromotionListScreenDestination.argsFrom(argsContainer)
        CollectedRewardDetailsScreenDestination.NavArgs::class.java -> CollectedRewardDetailsScreenDestination.argsFrom(argsContainer)
        OpenRewardDetailsScreenDestination.NavArgs::class.java -> OpenRewardDetailsScreenDestination.argsFrom(argsContainer)
        OpenRewardListScreenDestination.NavArgs::class.java -> OpenRewardListScreenDestination.argsFrom(argsContainer)
        ParticipatingShopsScreenDestination.NavArgs::class.java -> ParticipatingShopsScreenDestination.argsFrom(argsContainer)
        RedeemInputCodeScreenDestination.NavArgs::class.java -> RedeemInputCodeScreenDestination.argsFrom(argsContainer)
        RedeemScanQRScreenDestination.NavArgs::class.java -> RedeemScanQRScreenDestination.argsFrom(argsContainer)
        RedeemSuccessScreenDestination.NavArgs::class.java -> RedeemSuccessScreenDestination.argsFrom(argsContainer)
        ShopContactScreenDestination.NavArgs::class.java -> ShopContactScreenDestination.argsFrom(argsContainer)
        // ShopDetailsBottomModalDestination and ShopDetailsScreenDestination on the next line each
        // have their own NavArgs class. Asking for one never returns the other's arguments, even
        // though the names are alike.
        ShopDetailsBottomModalDestination.NavArgs::class.java -> ShopDetailsBottomModalDestination.argsFrom(argsContainer)
        // Worked example: entry.navArgs<ShopDetailsScreenDestination.NavArgs>() passes that class
        // in, every branch above fails the equality test, this one matches, and
        // ShopDetailsScreenDestination.argsFrom(entry) becomes the result. It is then cast to
        // ShopDetailsScreenDestination.NavArgs for the caller.
        ShopDetailsScreenDestination.NavArgs::class.java -> ShopDetailsScreenDestination.argsFrom(argsContainer)
        ShopListScreenDestination.NavArgs::class.java -> ShopListScreenDestination.argsFrom(argsContainer)
        SignUpDOBScreenDestination.NavArgs::class.java -> SignUpDOBScreenDestination.argsFrom(argsContainer)
        SignUpEmailScreenDestination.NavArgs::class.java -> SignUpEmailScreenDestination.argsFrom(argsContainer)
        SignUpGenderScreenDestination.NavArgs::class.java -> SignUpGenderScreenDestination.argsFrom(argsContainer)
        SignUpInterestsScreenDestination.NavArgs::class.java -> SignUpInterestsScreenDestination.argsFrom(argsContainer)
        SignUpMobileScreenDestination.NavArgs::class.java -> SignUpMobileScreenDestination.argsFrom(argsContainer)
        SignUpNameScreenDestination.NavArgs::class.java -> SignUpNameScreenDestination.argsFrom(argsContainer)
        SignUpOTPScreenDestination.NavArgs::class.java -> SignUpOTPScreenDestination.argsFrom(argsContainer)
        SignUpPasswordScreenDestination.NavArgs::class.java -> SignUpPasswordScreenDestination.argsFrom(argsContainer)
        SignUpPreferredMallScreenDestination.NavArgs::class.java -> SignUpPreferredMallScreenDestination.argsFrom(argsContainer)
        SignUpTnCScreenDestination.NavArgs::class.java -> SignUpTnCScreenDestination.argsFrom(argsContainer)
        // Last listed class before the else branch that throws. A new destination with its own
        // NavArgs class needs a branch added here and in the SavedStateHandle lookup below.
        // Without it, both navArgs extensions throw IllegalStateException for that class even
        // though the destination exists.
        ReceiptDetailsScreenDestination.NavArgs::class.java -> ReceiptDetailsScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
}
/**
 * Mirror of the NavBackStackEntry lookup, but it passes a SavedStateHandle to each argsFrom, so
 * the destinations' SavedStateHandle overloads are used. Matching, the unchecked cast to T and the
 * IllegalStateException for an unknown class work exactly as above. The two lists have to stay in
 * step: a class missing from just one of them works through one container and throws through the
 * other.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Same equality-based matching on argsClass as the other lookup. The result is cast to T after
    // the when, unchecked because of erasure.
    return when (argsClass) {
        // Same order as the NavBackStackEntry lookup, branch for branch, which makes a missing or
        // extra entry easy to spot when the two lists are compared side by side.
        EditCarPlateScreenDestination.NavArgs::class.java -> EditCarPlateScreenDestination.argsFrom(argsContainer)
        AmenitiesScreenDestination.NavArgs::class.java -> AmenitiesScreenDestination.argsFrom(argsContainer)
        AmenityDetailsScreenDestination.NavArgs::class.java -> AmenityDetailsScreenDestination.argsFrom(argsContainer)
        BookAmenitiesScreenDestination.NavArgs::class.java -> BookAmenitiesScreenDestination.argsFrom(argsContainer)
        BannerDetailsScreenDestination.NavArgs::class.java -> BannerDetailsScreenDestination.argsFrom(argsContainer)
        BannerMallScreenDestination.NavArgs::class.java -> BannerMallScreenDestination.argsFrom(argsContainer)
        ContestDetailsScreenDestination.NavArgs::class.java -> ContestDetailsScreenDestination.argsFrom(argsContainer)
        ContestListScreenDestination.NavArgs::class.java -> ContestListScreenDestination.argsFrom(argsContainer)
        ContestQuestionScreenDestination.NavArgs::class.java -> ContestQuestionScreenDestination.argsFrom(argsContainer)
        ContestReceiptScreenDestination.NavArgs::class.java -> ContestReceiptScreenDestination.argsFrom(argsContainer)
        ContestSuccessScreenDestination.NavArgs::class.java -> ContestSuccessScreenDestination.argsFrom(argsContainer)
        CategoriesFilterScreenDestination.NavArgs::class.java -> CategoriesFilterScreenDestination.argsFrom(argsContainer)
        EventDetailsScreenDestination.NavArgs::class.java -> EventDetailsScreenDestination.argsFrom(argsContainer)
        EventListScreenDestination.NavArgs::class.java -> EventListScreenDestination.argsFrom(argsContainer)
        EventRSVPScreenDestination.NavArgs::class.java -> EventRSVPScreenDestination.argsFrom(argsContainer)
        EventRSVPSuccessScreenDestination.NavArgs::class.java -> EventRSVPSuccessScreenDestination.argsFrom(argsContainer)
        EventSessionsScreenDestination.NavArgs::class.java -> EventSessionsScreenDestination.argsFrom(argsContainer)
        EventTicketDetailsScreenDestination.NavArgs::class.java -> EventTicketDetailsScreenDestination.argsFrom(argsContainer)
        EventTicketInputCodeScreenDestination.NavArgs::class.java -> EventTicketInputCodeScreenDestination.argsFrom(argsContainer)
        EventTicketScanQRScreenDestination.NavArgs::class.java -> EventTicketScanQRScreenDestination.argsFrom(argsContainer)
        EventMallScreenDestination.NavArgs::class.java -> EventMallScreenDestination.argsFrom(argsContainer)
        QRCodeScreenDestination.NavArgs::class.java -> QRCodeScreenDestination.argsFrom(argsContainer)
        TermsScreenDestination.NavArgs::class.java -> TermsScreenDestination.argsFrom(argsContainer)
        // The DialogDestination entry is matched here just as in the NavBackStackEntry lookup, so
        // it reads its arguments the same way from a SavedStateHandle.
        SearchDialogDestination.NavArgs::class.java -> SearchDialogDestination.argsFrom(argsContainer)
        InboxDetailsScreenDestination.NavArgs::class.java -> InboxDetailsScreenDestination.argsFrom(argsContainer)
        JourneyDetailsScreenDestination.NavArgs::class.java -> JourneyDetailsScreenDestination.argsFrom(argsContainer)
        JourneyInputCodeScreenDestination.NavArgs::class.java -> JourneyInputCodeScreenDestination.argsFrom(argsContainer)
        JourneyListScreenDestination.NavArgs::class.java -> JourneyListScreenDestination.argsFrom(argsContainer)
        JourneyScanQRScreenDestination.NavArgs::class.java -> JourneyScanQRScreenDestination.argsFrom(argsContainer)
        JourneySuccessScreenDestination.NavArgs::class.java -> JourneySuccessScreenDestination.argsFrom(argsContainer)
        MultipleLocationsScreenDestination.NavArgs::class.java -> MultipleLocationsScreenDestination.argsFrom(argsContainer)
        AddKiddieDOBScreenDestination.NavArgs::class.java -> AddKiddieDOBScreenDestination.argsFrom(argsContainer)
        AddKiddieGenderScreenDestination.NavArgs::class.java -> AddKiddieGenderScreenDestination.argsFrom(argsContainer)
        AddKiddiePreferredClubScreenDestination.NavArgs::class.java -> AddKiddiePreferredClubScreenDestination.argsFrom(argsContainer)
        AddKiddieTnCScreenDestination.NavArgs::class.java -> AddKiddieTnCScreenDestination.argsFrom(argsContainer)
        EditKiddieScreenDestination.NavArgs::class.java -> EditKiddieScreenDestination.argsFrom(argsContainer)
        KiddieProfileScreenDestination.NavArgs::class.java -> KiddieProfileScreenDestination.argsFrom(argsContainer)
        PreferredClubEnumSelectionScreenDestination.NavArgs::class.java -> PreferredClubEnumSelectionScreenDestination.argsFrom(argsContainer)
        ForgotPasswordNewPasswordScreenDestination.NavArgs::class.java -> ForgotPasswordNewPasswordScreenDestination.argsFrom(argsContainer)
        ForgotPasswordOTPScreenDestination.NavArgs::class.java -> ForgotPasswordOTPScreenDestination.argsFrom(argsContainer)
        ForgotPasswordScreenDestination.NavArgs::class.java -> ForgotPasswordScreenDestination.argsFrom(argsContainer)
        LoginPasswordScreenDestination.NavArgs::class.java -> LoginPasswordScreenDestination.argsFrom(argsContainer)
        AboutMallScreenDestination.NavArgs::class.java -> AboutMallScreenDestination.argsFrom(argsContainer)
        MapScreenDestination.NavArgs::class.java -> MapScreenDestination.argsFrom(argsContainer)
        SelectStartingPointScreenDestination.NavArgs::class.java -> SelectStartingPointScreenDestination.argsFrom(argsContainer)
        MatchNMunchScreenDestination.NavArgs::class.java -> MatchNMunchScreenDestination.argsFrom(argsContainer)
        ProfileEnumSelectionScreenDestination.NavArgs::class.java -> ProfileEnumSelectionScreenDestination.argsFrom(argsContainer)
        PromotionDetailsScreenDestination.NavArgs::class.java -> PromotionDetailsScreenDestination.argsFrom(argsContainer)
        PromotionListScreenDestination.NavArgs::class.java -> PromotionListScreenDestination.argsFrom(argsContainer)
        CollectedRewardDetailsScreenDestination.NavArgs::class.java -> CollectedRewardDetailsScreenDestination.argsFrom(argsContainer)
        OpenRewardDetailsScreenDestination.NavArgs::class.java -> OpenRewardDetailsScreenDestination.argsFrom(argsContainer)
        OpenRewardListScreenDestination.NavArgs::class.java -> OpenRewardListScreenDestination.argsFrom(argsContainer)
        ParticipatingShopsScreenDestination.NavArgs::class.java -> ParticipatingShopsScreenDestination.argsFrom(argsContainer)
        RedeemInputCodeScreenDestination.NavArgs::class.java -> RedeemInputCodeScreenDestination.argsFrom(argsContainer)
        RedeemScanQRScreenDestination.NavArgs::class.java -> RedeemScanQRScreenDestination.argsFrom(argsContainer)
        RedeemSuccessScreenDestination.NavArgs::class.java -> RedeemSuccessScreenDestination.argsFrom(argsContainer)
        ShopContactScreenDestination.NavArgs::class.java -> ShopContactScreenDestination.argsFrom(argsContainer)
        // As in the first lookup, the bottom-modal and screen shop-details destinations are
        // separate entries with separate NavArgs classes.
        ShopDetailsBottomModalDestination.NavArgs::class.java -> ShopDetailsBottomModalDestination.argsFrom(argsContainer)
        ShopDetailsScreenDestination.NavArgs::class.java -> ShopDetailsScreenDestination.argsFrom(argsContainer)
        ShopListScreenDestination.NavArgs::class.java -> ShopListScreenDestination.argsFrom(argsContainer)
        SignUpDOBScreenDestination.NavArgs::class.java -> SignUpDOBScreenDestination.argsFrom(argsContainer)
        SignUpEmailScreenDestination.NavArgs::class.java -> SignUpEmailScreenDestination.argsFrom(argsContainer)
        SignUpGenderScreenDestination.NavArgs::class.java -> SignUpGenderScreenDestination.argsFrom(argsContainer)
        SignUpInterestsScreenDestination.NavArgs::class.java -> SignUpInterestsScreenDestination.argsFrom(argsContainer)
        SignUpMobileScreenDestination.NavArgs::class.java -> SignUpMobileScreenDestination.argsFrom(argsContainer)
        SignUpNameScreenDestination.NavArgs::class.java -> SignUpNameScreenDestination.argsFrom(argsContainer)
        SignUpOTPScreenDestination.NavArgs::class.java -> SignUpOTPScreenDestination.argsFrom(argsContainer)
        SignUpPasswordScreenDestination.NavArgs::class.java -> SignUpPasswordScreenDestination.argsFrom(argsContainer)
        SignUpPreferredMallScreenDestination.NavArgs::class.java -> SignUpPreferredMallScreenDestination.argsFrom(argsContainer)
        SignUpTnCScreenDestination.NavArgs::class.java -> SignUpTnCScreenDestination.argsFrom(argsContainer)
        // End of the list for the SavedStateHandle lookup. The else branch after it throws for any
        // class not listed above, with the same message as the NavBackStackEntry version. Any
        // branch added here should also be added to the NavBackStackEntry lookup, before its else
        // branch, so both extensions accept the same set of classes.
        ReceiptDetailsScreenDestination.NavArgs::class.java -> ReceiptDetailsScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
}
