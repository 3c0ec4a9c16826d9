/*
 * Builds the app's screen navigation as two NavGraph values held in a singleton: a graph named
 * "dialog" and a graph named "root" that receives dialog in its final list argument. Each NavGraph
 * call is given, in order, a route name, a start destination and a list of destination objects
 * imported from the destinations package. The singleton's properties are created the first time
 * NavGraphs is accessed. They are initialized top to bottom, so dialog is already built when
 * root's initializer reads it.
 */
package com.norlelio.mall.sunway.screen

import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AboutSunwayMallsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AccountScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddCarPlateScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieDOBScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieGenderScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieNameScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddiePreferredClubScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AddKiddieTnCScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AmenitiesSuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.AmenityDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BannerDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BannerMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BookAmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BrandchatMallSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CameraScannerScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CarPlateNumberScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CategoriesFilterScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CategoriesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CollectedRewardDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContactUsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestQuestionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestReceiptScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestSuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.DeleteAccountScreenDestination
import com.norlelio.mall.sunway.screen.destinations.DirectoryScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditCarPlateScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditKiddieScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventRSVPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventRSVPSuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventSessionsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketInputCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForFamiliesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordNewPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordOTPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.HomeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.InboxDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.InboxListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyInputCodeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneySuccessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.KiddieProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.KiddiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.LoginMobileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.LoginPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MatchNMunchScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MultipleLocationsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyAmenitiesBookingScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyCollectedRewardsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyInterestsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.NotificationSettingsScreenDestination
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
import com.norlelio.mall.sunway.screen.destinations.ResetPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.RewardsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SearchDialogDestination
import com.norlelio.mall.sunway.screen.destinations.SelectStartingPointScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopContactScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsBottomModalDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpCompleteScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpDOBScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpEmailScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpGenderScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpInterestsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpMobileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpNameScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpOTPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpPasswordScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpPreferredMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpSSAScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpTnCScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SubmitReceiptScreenDestination
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination

/**
 * Which list a destination object appears in decides which of the two NavGraph calls receives it,
 * so moving a screen between graphs means moving its entry from one list to the other. The
 * //feature comments inside the lists only group entries for reading; order within a list carries
 * no rule the shown code relies on. SearchDialogDestination is passed both as dialog's start
 * argument and inside its destination list, so removing it from the list alone leaves it as the
 * start.
 */
object NavGraphs {

    // Declared before root, which nests it
    val dialog = NavGraph(
        "dialog",
        SearchDialogDestination,
        listOf(
            //profile
            AddCarPlateScreenDestination,
            EditCarPlateScreenDestination,

            //ssa
            SignUpSSAScreenDestination,

            //amenities
            AmenitiesScreenDestination,
            AmenityDetailsScreenDestination,
            //promotion
            BannerDetailsScreenDestination,
            BannerMallScreenDestination,
            //Contest
            ContestDetailsScreenDestination,
            ContestListScreenDestination,
            //Shop
            CategoriesFilterScreenDestination,

            //Event
            EventDetailsScreenDestination,
            EventListScreenDestination,
            EventTicketDetailsScreenDestination,
            EventTicketScanQRScreenDestination,
            EventMallScreenDestination,
            QRCodeScreenDestination,
            SearchDialogDestination,

            //Inbox
            InboxListScreenDestination,

            //Journey
            JourneyDetailsScreenDestination,
            JourneyListScreenDestination,
            JourneyScanQRScreenDestination,
            //Kiddies Profile
            EditKiddieScreenDestination,
            KiddiesScreenDestination,
            //Onboarding
            WelcomeScreenDestination,
            //Contact us
            ContactUsScreenDestination,
            MapScreenDestination,
            //MatchNMunch
            MatchNMunchScreenDestination,
            //My profile
            EditProfileScreenDestination,

            //Rewards
            PromotionDetailsScreenDestination,
            PromotionListScreenDestination,
            CollectedRewardDetailsScreenDestination,
            OpenRewardDetailsScreenDestination,
            OpenRewardListScreenDestination,
            RedeemScanQRScreenDestination,
            MyCollectedRewardsScreenDestination,
            ShopDetailsScreenDestination,
            ShopListScreenDestination
        )
    )

    /**
     * The root graph takes HomeScreenDestination as its start argument and also lists it among its
     * destinations. Its trailing listOf(dialog) argument is what attaches the dialog graph under
     * root. Because this initializer reads dialog, the two properties must keep their current
     * order. Any new nested graph has to be declared above this line and added to that trailing
     * list.
     */
    val root = NavGraph(
        "root",
        HomeScreenDestination,
        listOf(
            AccountScreenDestination,
            CarPlateNumberScreenDestination,
            MyInterestsScreenDestination,
            NotificationSettingsScreenDestination,
            AmenitiesSuccessScreenDestination,
            BookAmenitiesScreenDestination,
            MyAmenitiesBookingScreenDestination,
            //brandchat
            BrandchatMallSelectionScreenDestination,
            CameraScannerScreenDestination,
            //Contest
            ContestQuestionScreenDestination,
            ContestReceiptScreenDestination,
            ContestSuccessScreenDestination,
            //Directory
            CategoriesScreenDestination,
            DirectoryScreenDestination,
            //Event
            EventRSVPScreenDestination,
            EventRSVPSuccessScreenDestination,
            EventSessionsScreenDestination,
            EventTicketInputCodeScreenDestination,
            EventTicketsScreenDestination,
            TermsScreenDestination,
            //for_families
            ForFamiliesScreenDestination,
            HomeScreenDestination,
            //Inbox
            InboxDetailsScreenDestination,
            //Journey
            JourneyInputCodeScreenDestination,
            JourneySuccessScreenDestination,
            MultipleLocationsScreenDestination,
            //Profile
            AddKiddieDOBScreenDestination,
            AddKiddieGenderScreenDestination,
            AddKiddieNameScreenDestination,
            AddKiddiePreferredClubScreenDestination,
            AddKiddieTnCScreenDestination,
            KiddieProfileScreenDestination,
            PreferredClubEnumSelectionScreenDestination,
            //Forgot password
            ForgotPasswordNewPasswordScreenDestination,
            ForgotPasswordOTPScreenDestination,
            ForgotPasswordScreenDestination,
            //Login
            LoginMobileScreenDestination,
            LoginPasswordScreenDestination,
            AboutMallScreenDestination,
            AboutSunwayMallsScreenDestination,
            SelectStartingPointScreenDestination,
            DeleteAccountScreenDestination,
            MyProfileScreenDestination,
            ProfileEnumSelectionScreenDestination,
            ResetPasswordScreenDestination,
            //Rewards
            ParticipatingShopsScreenDestination,
            RedeemInputCodeScreenDestination,
            RedeemSuccessScreenDestination,
            RewardsScreenDestination,
            ShopContactScreenDestination,
            ShopDetailsBottomModalDestination,
            //Sign up
            SignUpCompleteScreenDestination,
            SignUpDOBScreenDestination,
            SignUpEmailScreenDestination,
            SignUpGenderScreenDestination,
            SignUpInterestsScreenDestination,
            SignUpMobileScreenDestination,
            SignUpNameScreenDestination,
            SignUpOTPScreenDestination,
            SignUpPasswordScreenDestination,
            SignUpPreferredMallScreenDestination,
            SignUpTnCScreenDestination,
            ReceiptDetailsScreenDestination,
            SubmitReceiptScreenDestination
        ),
        listOf(dialog)
    )
}
