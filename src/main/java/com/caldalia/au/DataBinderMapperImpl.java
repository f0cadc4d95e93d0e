/*
 * Builds the generated view-binding object for a layout from a numeric layout id and an inflated
 * root view. getDataBinder turns the layout id into a dense internal id through a static table
 * filled once in the static block. It then picks one of five group methods by (internalId - 1) /
 * 50, and that method checks the view's tag against the one exact string expected for that id
 * before it constructs the binding. Ids missing from the table give null, a null tag raises
 * RuntimeException, and a wrong tag raises IllegalArgumentException. collectDependencies
 * separately returns two further mapper instances.
 */
package com.caldalia.au;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppBarRecyclerBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.AppLockBinding;
import app.databinding.AppSettingsBinding;
import app.databinding.WebPageBinding;
import app.databinding.CardItemBindingImpl;
import app.databinding.ProfileFormBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.AppBarListBindingImpl;
import app.databinding.PlayerBinding;
import app.databinding.EpisodeHistoryBinding;
import app.databinding.FormBinding3;
import app.databinding.PlayerBinding2;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.LegalDetailsViewBinding;
import app.databinding.LiveMediaBinding;
import app.databinding.LivePlayerBinding;
import app.databinding.LoginOrRegistrationBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.MediaLandingBinding;
import app.databinding.NewSubscriptionBinding;
import app.databinding.NotificationBinding;
import app.databinding.OnBoardingScreensBinding;
import app.databinding.OrderHistoryBinding;
import app.databinding.PaymentGatewaysDialogBinding;
import app.databinding.PhonePeBinding;
import app.databinding.ProfileDetailsBinding;
import app.databinding.PlayerActivityBinding;
import app.databinding.PpvHostBinding;
import app.databinding.PpvPaymentGatewaysDialogBinding;
import app.databinding.FormBinding2;
import app.databinding.RootLayoutBindingImpl;
import app.databinding.FrameContainerWithRootBinding;
import app.databinding.AppBarRecyclerBinding2;
import app.databinding.LoginFormBindingImpl;
import app.databinding.AppBarFormBinding;
import app.databinding.SearchBinding;
import app.databinding.SpeedTestBinding;
import app.databinding.SubscriptionNewBinding;
import app.databinding.HeaderFormBindingImpl;
import app.databinding.SupportScreenNewBinding;
import app.databinding.BrandBinding;
import app.databinding.BrandMediaLandingBinding;
import app.databinding.BrandMerchandiseBinding;
import app.databinding.AppBarBinding;
import app.databinding.BrandViewMoreByCategoryBinding;
import app.databinding.UpcomingPreviewBinding;
import app.databinding.UpcomingStoryBinding;
import app.databinding.ViewMoreByCategoryBinding;
import app.databinding.WatchBinding;
import app.databinding.WatchLaterListBinding;
import app.databinding.AtrangiiScreenTypesBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.CenteredZoomRecviewPpvLayoutBinding;
import app.databinding.CirclePosterUiRecviewLayoutBinding;
import app.databinding.CirclePosterUiRecviewPpvLayoutBinding;
import app.databinding.ImageBinding;
import app.databinding.ProgressCardBindingImpl;
import app.databinding.DownloadEpisodeItemBinding;
import app.databinding.AvatarItemBinding2;
import app.databinding.DownloadPosterItemBinding;
import app.databinding.GoldSubscriptionPackageBinding;
import app.databinding.HomeScreenTypesBinding;
import app.databinding.AvatarBinding2;
import app.databinding.ImliMoreLikeThisRecViewLayoutBinding;
import app.databinding.AvatarBindingImpl;
import app.databinding.LanscapeSmallRecViewPpvLayoutBinding;
import app.databinding.LargePosterBinding;
import app.databinding.LiveMediaRecviewLayoutBinding;
import app.databinding.MoreByCategoryResultBinding;
import app.databinding.RoundedImageBinding;
import app.databinding.NotificationRecviewLayoutBinding;
import app.databinding.NumberedPosterBinding;
import app.databinding.OrderHistoryFailBinding;
import app.databinding.OrderHistorySuccessBinding;
import app.databinding.PlayScreenEpisodeOrSeasonViewLayoutBinding;
import app.databinding.PortraitSmallRecViewLayoutBinding;
import app.databinding.PortraitSmallRecViewPpvLayoutBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.SearchLandscapeRecViewLayoutBinding;
import app.databinding.SearchNestedRecviewLayoutBinding;
import app.databinding.RoundedImageLayoutBinding;
import app.databinding.RoundedImageBinding2;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RoundedThumbnailItemBinding;
import app.databinding.SummaryBinding;
import app.databinding.SettingsRowBinding;
import app.databinding.SilverSubscriptionPackageBinding;
import app.databinding.SmallPosterBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.SubscriptionBasePlanBinding;
import app.databinding.SummaryCardBindingImpl;
import app.databinding.SubscriptionCurrentPlanBinding;
import app.databinding.SupportIssueCategoryBinding;
import app.databinding.TabbarFlauntRecViewLayoutBinding;
import app.databinding.ProfileImageBinding;
import app.databinding.RoundedImageTextBinding;
import app.databinding.TrendingRecviewPpvLayoutBinding;
import app.databinding.BrandEpisodesRecViewLayoutBinding;
import app.databinding.BrandGoldSubscriptionPackageBinding;
import app.databinding.BrandMoreByCategoryResultBinding;
import app.databinding.BrandMoreLikeThisRecViewLayoutBinding;
import app.databinding.BrandSilverSubscriptionPackageBinding;
import app.databinding.BrandTrailerAndExtrasRecViewLayoutBinding;
import app.databinding.CardItemBinding;
import app.databinding.WatchHistoryBinding;
import app.databinding.WatchHistoryEpisodeBinding;
import app.databinding.CardItemBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.ButtonCardBindingImpl;
import app.databinding.CardButtonItemBinding;
import app.databinding.AccountExistsBindingImpl;
import app.databinding.ProgressCardBinding2;
import app.databinding.AtrangiiAdContainerBinding;
import app.databinding.AtrangiiLayoutLandscapeSliderViewBinding;
import app.databinding.CarouselBinding2;
import app.databinding.AtrangiiLayoutTitleWithHorizontalScrollViewBinding;
import app.databinding.SliderBindingImpl;
import app.databinding.BottomSheetForAcceptFullNameBinding;
import app.databinding.BottomSheetForDeleteAccountOtpBinding;
import app.databinding.BottomSheetForIntentSmsConformationBinding;
import app.databinding.OtpVerifyBinding;
import app.databinding.OtpVerifyFullBinding;
import app.databinding.BottomSheetForVerifySmsBinding;
import app.databinding.BottomSheetForVideoQualityBinding;
import app.databinding.BottomSheetLoginWarningBrandBinding;
import app.databinding.CurrentSubscriptionPlanLayoutBinding;
import app.databinding.CustomRadioGroupItemBinding;
import app.databinding.CustomViewUpcomingStoryBinding;
import app.databinding.DiscreteScrollViewWithTitleBinding;
import app.databinding.CarouselBinding;
import app.databinding.DiscreteScrollViewWithTitleImliFragmentBinding;
import app.databinding.FlauntSliderViewBinding;
import app.databinding.BlurScrollBinding;
import app.databinding.ProgressListBindingImpl;
import app.databinding.BlurNavBindingImpl;
import app.databinding.RecyclerScreenBinding;
import app.databinding.SliderScreenBindingImpl;
import app.databinding.TabsLayoutBinding;
import app.databinding.ImliBinding;
import app.databinding.LiveShowsBinding;
import app.databinding.InputCardBinding;
import app.databinding.MoreBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.OnboardingChooseLanguageBinding;
import app.databinding.OnboardingChooseThemeBinding;
import app.databinding.OnboardingIntroductionBinding;
import app.databinding.SpinnerListBinding;
import app.databinding.OrderHistorySuccessFragmentBinding;
import app.databinding.PayperviewHomeBinding;
import app.databinding.ReelsBinding;
import app.databinding.RegistrationFragmentNewBinding;
import app.databinding.RentMoviesBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SliverPlanBinding;
import app.databinding.SubscritionBinding;
import app.databinding.FormBinding;
import app.databinding.SupportIssueCategoryFragmentBinding;
import app.databinding.Brand99Binding;
import app.databinding.RecyclerListBinding;
import app.databinding.SliderDetailBindingImpl;
import app.databinding.ImageListBindingImpl;
import app.databinding.DetailScreenBinding;
import app.databinding.RecyclerScreenBindingImpl;
import app.databinding.RecyclerListBinding3;
import app.databinding.HeaderItemRecyclerBinding;
import app.databinding.HeaderSearchItemRecyclerBinding;
import app.databinding.MediaCardBinding;
import app.databinding.ImliSliderViewBinding;
import app.databinding.FrameImageBindingImpl;
import app.databinding.LandscapeItemViewLiveFragmentBinding;
import app.databinding.LayoutForVideoQualityBinding;
import app.databinding.LayoutLandscapeSliderViewBinding;
import app.databinding.ListTextBinding;
import app.databinding.LayoutSearchTitleWithRecviewDefaultBinding;
import app.databinding.LayoutSeasonWithHorizontalScrollViewBinding;
import app.databinding.LayoutSinglePaymentViewBinding;
import app.databinding.LayoutTitleWithDiscreteScrollViewBinding;
import app.databinding.LayoutTitleWithHorizontalScrollViewBinding;
import app.databinding.LayoutBrandSeasonWithHorizontalScrollViewBinding;
import app.databinding.MoreMenuOptionBinding;
import app.databinding.PhonePeGatewayUpiAppsBinding;
import app.databinding.ListBinding;
import app.databinding.RecyclerViewWithTitleLayoutAtrangiiFragmentBinding;
import app.databinding.RecyclerViewWithTitleLayoutFlauntFragmentBinding;
import app.databinding.LinearListBinding;
import app.databinding.TitleListBindingImpl;
import app.databinding.RoundedImageRowBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.DetailTextBindingImpl;
import app.databinding.PosterCardBinding;
import app.databinding.SliderItemViewImliFragmentBinding;
import app.databinding.DetailsBinding2;
import app.databinding.DetailPanelBinding;
import app.databinding.SubscriptionImageTitleWithRecyclerViewLayoutBinding;
import app.databinding.SubscriptionInfoDialogBinding;
import app.databinding.SubscriptionPlanFeaturesLayoutBinding;
import app.databinding.SubscriptionTitleWithRecyclerViewLayoutBinding;
import app.databinding.SubscriptionBrandCurrentLayoutGoldBinding;
import app.databinding.DetailsBinding;
import app.databinding.BrandAdapterCenteredZoomRecviewLayoutBinding;
import app.databinding.BrandAdapterCirclePosterUiRecviewLayoutBinding;
import app.databinding.BrandAdapterContinueWatchingRecViewLayoutBinding;
import app.databinding.BrandAdapterHomeUpcomingUiRecviewLayoutBinding;
import app.databinding.BrandAdapterLanscapeSmallRecViewLayoutBinding;
import app.databinding.BrandAdapterPortraitSmallRecViewLayoutBinding;
import app.databinding.BrandAdapterTrendingRecviewLayoutBinding;
import app.databinding.BrandLayoutLandscapeSliderViewBinding;
import app.databinding.BrandLayoutTitleWithDiscreteScrollViewBinding;
import app.databinding.BrandLayoutTitleWithHorizontalScrollViewBinding;
import app.databinding.BrandRowSingleSubscriptionFeatureLayoutBinding;

/**
 * Extends the data binding library's mapper type. All state in this class is static, so every
 * instance shares the same lookup table and no instance holds anything of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Named internal ids for part of the fifth group; each equals the value stored in the lookup
     * for its key, e.g. key 2131559064 maps to 201. Because they are static final int compile-time
     * constants, they can serve as case labels in createFifthGroupBinding, where ids 208 to 210
     * appear as bare literals instead.
     */
    private static final int LAYOUT_BRANDADAPTERCENTEREDZOOMRECVIEWLAYOUT = 201;
    private static final int LAYOUT_BRANDADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT = 202;
    private static final int LAYOUT_BRANDADAPTERCONTINUEWATCHINGRECVIEWLAYOUT = 203;
    private static final int LAYOUT_BRANDADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT = 204;
    private static final int LAYOUT_BRANDADAPTERLANSCAPESMALLRECVIEWLAYOUT = 205;
    private static final int LAYOUT_BRANDADAPTERPORTRAITSMALLRECVIEWLAYOUT = 206;
    private static final int LAYOUT_BRANDADAPTERTRENDINGRECVIEWLAYOUT = 207;
    /**
     * 211 is the last internal id and also the table's initial capacity below; key 2131559078 maps
     * to it, and (211 - 1) / 50 = 4 routes it to the fifth group.
     */
    private static final int LAYOUT_BRANDROWSINGLESUBSCRIPTIONFEATURELAYOUT = 211;
    /**
     * Maps layout ids, as received by getDataBinder, to internal ids 1 through 211.
     * SparseIntArray.get returns 0 for an absent key, which is why no internal id is 0 and callers
     * test for a value above 0. The capacity of 211 matches the number of entries put in the
     * static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(211);
    static {
        // Keys are put in ascending order, and internal ids run from 1 to 211 with no gap or
        // repeat. The group methods' cases cover exactly these values, so a new entry must take
        // the next id and get a matching case in the group that (id - 1) / 50 selects.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, 1);
        // Keys need not be consecutive: 2131558429 lies between this key and the previous one but
        // is absent, so get returns 0 for it and getDataBinder returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558435, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558436, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558441, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558443, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558446, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558451, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558452, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558455, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558456, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558457, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558459, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558461, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558462, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558465, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558466, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558469, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558470, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558474, 25);
        // Keys 2131558475 to 2131558480 are absent, yet the internal id only steps from 25 to 26;
        // internal ids count entries, not the distance between keys.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558481, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558482, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558484, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558487, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558488, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558489, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558490, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558491, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558492, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558493, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558494, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558495, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558500, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558504, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558506, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558507, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558509, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558510, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558511, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558512, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558513, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558514, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558515, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558517, 49);
        // (50 - 1) / 50 = 0 while (51 - 1) / 50 = 1, so this entry is the last of the first group
        // and the next entry is the first of the second.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558518, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558520, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558521, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558522, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558523, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558524, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558525, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558526, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558527, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558528, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558529, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558530, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558531, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558532, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558533, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558534, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558535, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558536, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558537, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558538, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558539, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558540, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558542, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558543, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558544, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558545, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558546, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558547, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558548, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558549, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558552, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558553, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558554, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558555, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558556, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558557, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558558, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558559, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558560, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558561, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558562, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558563, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558564, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558565, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558566, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558567, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558568, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558569, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558570, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558571, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558572, 100);
        // Id 101 opens the third group: (101 - 1) / 50 = 2, while id 100 on the previous line
        // still gives 99 / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558573, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558574, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558575, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558576, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558577, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558578, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558579, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558580, 108);
        // The keys jump from 2131558580 to 2131558590 here, but the internal id still rises by
        // one, from 108 to 109.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558590, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558591, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558593, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558599, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558603, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558605, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558606, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558607, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558608, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558609, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558610, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558613, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558615, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558616, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558619, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558621, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558622, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558624, 126);
        // A gap of thirty keys, from 2131558624 to 2131558654, again moves the internal id by only
        // one, to 127.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558654, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558659, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558661, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558679, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558680, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558681, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558706, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558709, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558711, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558716, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558718, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558720, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558722, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558723, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558725, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558726, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558729, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558731, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558732, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558733, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558734, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558735, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558736, 150);
        // Id 151 opens the fourth group: (151 - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558738, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558740, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558741, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558743, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558745, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558748, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558749, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558750, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558751, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558752, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558753, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558754, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558755, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558756, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558758, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558759, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558760, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558764, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558765, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558767, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558768, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558769, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558770, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558773, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558774, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558775, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558776, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558777, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558778, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558779, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558821, 181);
        // Key 2131558898 follows 2131558821 with nothing between; any layout id in that range is
        // unknown to this table and yields null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558898, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558922, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558923, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558924, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558925, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558926, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558955, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558965, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558966, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559020, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559021, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559026, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559027, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559028, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559029, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559030, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559031, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559032, 199);
        // Internal id 200 is the last of the fourth group: (200 - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559033, 200);
        // Internal id 201 opens the fifth group, (201 - 1) / 50 = 4, and equals
        // LAYOUT_BRANDADAPTERCENTEREDZOOMRECVIEWLAYOUT.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559064, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559065, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559066, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559067, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559068, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559069, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559070, 207);
        // Ids 208 to 210 have no named constant; their case labels in createFifthGroupBinding are
        // the bare numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559073, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559074, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559075, 210);
        // Last entry; its value 211 equals LAYOUT_BRANDROWSINGLESUBSCRIPTIONFEATURELAYOUT and is
        // the highest internal id, so the routing never computes a group above 4 for ids in this
        // table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559078, 211);
    }

    /**
     * Each call builds a new raw-typed list holding two new mapper instances, sized for exactly
     * those two. Nothing is cached, so every call returns distinct objects.
     */
    @Override
    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        // The base adapters mapper shipped inside the data binding library itself, created with no
        // arguments.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A second mapper, from the easypay library package, also created with no arguments and
        // appended after the first, so it sits at index 1.
        arrayList.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a layout with one root view. Worked example: layoutId 2131558521 gives internal id
     * 52 and (52 - 1) / 50 = 1, so createSecondGroupBinding handles it and builds a binding only
     * if the tag is the one expected for 52. An unknown layoutId skips everything and yields null
     * without ever reading the view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // get returns 0 for keys missing from the table; the test on the next line relies on that
        // default.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only layouts known to this table go further. For any other id the method falls through
        // to return null and never touches the view, so a null view is only dereferenced for known
        // ids.
        if (internalId > 0) {
            // The tag is read once and passed down, so the group method compares the same object
            // that was null-checked here.
            Object tag = view.getTag();
            // Checked before dispatch so that the group methods may assume a non-null tag. A known
            // layout whose root carries no tag fails here with a plain RuntimeException, not the
            // IllegalArgumentException used for a wrong tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 internal ids each
            int group = (internalId - 1) / 50;
            // Ids 1 to 50; e.g. id 37 gives (37 - 1) / 50 = 0.
            if (group == 0) {
                return createFirstGroupBinding(bindingComponent, view, internalId, tag);
            }
            // Ids 51 to 100; e.g. id 100 gives 99 / 50 = 1.
            if (group == 1) {
                return createSecondGroupBinding(bindingComponent, view, internalId, tag);
            }
            // Ids 101 to 150; e.g. id 150 gives 149 / 50 = 2.
            if (group == 2) {
                return createThirdGroupBinding(bindingComponent, view, internalId, tag);
            }
            // Ids 151 to 200; e.g. id 175 gives 174 / 50 = 3.
            if (group == 3) {
                return createFourthGroupBinding(bindingComponent, view, internalId, tag);
            }
            // Ids 201 to 250, of which the table holds only 201 to 211.
            if (group == 4) {
                return createFifthGroupBinding(bindingComponent, view, internalId, tag);
            }
        }
        // Reached for unknown layout ids and for any id of 251 or more, which would compute group
        // 5 or higher and match no branch; the table's largest id is 211.
        return null;
    }

    /**
     * For a layout made of several root views. It validates only the first view's tag, and only
     * when the array is non-empty and the layout id is known, then returns null on every path, so
     * no binding is built here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int layoutId) {
        // Guards the access to viewArr[0]; a null or empty array skips the tag check entirely
        // instead of throwing.
        if (viewArr != null && viewArr.length != 0) {
            // Unknown layout ids pass without any tag check. For known ones only the first view
            // must carry a tag; later views are not inspected, and the tag's value is not compared
            // here.
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && viewArr[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned whether or not the check above ran.
        return null;
    }

    /**
     * Handles internal ids 1 to 50. Each case calls equals on the literal, so a tag of another
     * type, or a String that differs in any character including the trailing _0, fails and throws
     * IllegalArgumentException, which names the received tag through string concatenation. The
     * binding is constructed only after the check passes, with the component and root view passed
     * straight through. The class built is fixed by the case and its name need not echo the tag;
     * e.g. id 1 builds AppBarRecyclerBinding.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Every value from 1 to 50 has a case, so with the current table getDataBinder never
        // reaches the default branch here.
        switch (internalId) {
            // Layout id 2131558428, the first table entry, maps to 1; (1 - 1) / 50 = 0 sends it
            // here.
            case 1:
                if (!"layout/activity_active_subscriptions_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_active_subscriptions is invalid. Received: " + tag);
                }
                return new AppBarRecyclerBinding(bindingComponent, view);
            // Layout id 2131558430 maps to 2; (2 - 1) / 50 = 0.
            case 2:
                if (!"layout/activity_amazon_pay_payment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_amazon_pay_payment is invalid. Received: " + tag);
                }
                return new ButtonRowBinding(bindingComponent, view);
            // Layout id 2131558432 maps to 3; (3 - 1) / 50 = 0.
            case 3:
                if (!"layout/activity_app_lock_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
                }
                return new AppLockBinding(bindingComponent, view);
            // Layout id 2131558434 maps to 4; (4 - 1) / 50 = 0.
            case 4:
                if (!"layout/activity_app_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
                }
                return new AppSettingsBinding(bindingComponent, view);
            // Layout id 2131558435 maps to 5; (5 - 1) / 50 = 0.
            case 5:
                if (!"layout/activity_apple_signin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_apple_signin is invalid. Received: " + tag);
                }
                return new WebPageBinding(bindingComponent, view);
            // Layout id 2131558436 maps to 6; (6 - 1) / 50 = 0.
            case 6:
                if (!"layout/activity_change_language_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
                }
                return new CardItemBindingImpl(bindingComponent, view);
            // Layout id 2131558438 maps to 7; (7 - 1) / 50 = 0.
            case 7:
                if (!"layout/activity_change_password2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_change_password2 is invalid. Received: " + tag);
                }
                return new ProfileFormBinding(bindingComponent, view);
            // Layout id 2131558439 maps to 8; (8 - 1) / 50 = 0.
            case 8:
                if (!"layout/activity_delete_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
                }
                return new SubscriptionBinding(bindingComponent, view);
            // Layout id 2131558440 maps to 9; (9 - 1) / 50 = 0.
            case 9:
                if (!"layout/activity_downloaded_episodes_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_downloaded_episodes is invalid. Received: " + tag);
                }
                return new AppBarListBindingImpl(bindingComponent, view);
            // Layout id 2131558441 maps to 10; (10 - 1) / 50 = 0.
            case 10:
                if (!"layout/activity_downloaded_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_downloaded_player is invalid. Received: " + tag);
                }
                return new PlayerBinding(bindingComponent, view);
            // Layout id 2131558443 maps to 11; (11 - 1) / 50 = 0.
            case 11:
                if (!"layout/activity_episode_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_episode_history is invalid. Received: " + tag);
                }
                return new EpisodeHistoryBinding(bindingComponent, view);
            // Layout id 2131558446 maps to 12; (12 - 1) / 50 = 0.
            case 12:
                if (!"layout/activity_forgot_password_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_forgot_password_new is invalid. Received: " + tag);
                }
                return new FormBinding3(bindingComponent, view);
            // Layout id 2131558451 maps to 13; (13 - 1) / 50 = 0.
            case 13:
                if (!"layout/activity_imli_offline_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_imli_offline_player is invalid. Received: " + tag);
                }
                return new PlayerBinding2(bindingComponent, view);
            // Layout id 2131558452 maps to 14; (14 - 1) / 50 = 0.
            case 14:
                if (!"layout/activity_imli_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_imli_player is invalid. Received: " + tag);
                }
                return new ProgressRecyclerBinding(bindingComponent, view);
            // Layout id 2131558455 maps to 15; (15 - 1) / 50 = 0.
            case 15:
                if (!"layout/activity_legal_details_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_legal_details_view is invalid. Received: " + tag);
                }
                return new LegalDetailsViewBinding(bindingComponent, view);
            // Layout id 2131558456 maps to 16; (16 - 1) / 50 = 0.
            case 16:
                if (!"layout/activity_live_media_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_live_media is invalid. Received: " + tag);
                }
                return new LiveMediaBinding(bindingComponent, view);
            // Layout id 2131558457 maps to 17; (17 - 1) / 50 = 0.
            case 17:
                if (!"layout/activity_live_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
                }
                return new LivePlayerBinding(bindingComponent, view);
            // Layout id 2131558459 maps to 18; (18 - 1) / 50 = 0.
            case 18:
                if (!"layout/activity_login_or_registration_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_login_or_registration_new is invalid. Received: " + tag);
                }
                return new LoginOrRegistrationBinding(bindingComponent, view);
            // Layout id 2131558461 maps to 19; (19 - 1) / 50 = 0.
            case 19:
                if (!"layout/activity_main_v2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
                }
                return new MainLayoutBinding(bindingComponent, view);
            // Layout id 2131558462 maps to 20; (20 - 1) / 50 = 0.
            case 20:
                if (!"layout/activity_media_landing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_media_landing is invalid. Received: " + tag);
                }
                return new MediaLandingBinding(bindingComponent, view);
            // Layout id 2131558465 maps to 21; (21 - 1) / 50 = 0.
            case 21:
                if (!"layout/activity_new_subscription_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_new_subscription is invalid. Received: " + tag);
                }
                return new NewSubscriptionBinding(bindingComponent, view);
            // Layout id 2131558466 maps to 22; (22 - 1) / 50 = 0.
            case 22:
                if (!"layout/activity_notification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
                }
                return new NotificationBinding(bindingComponent, view);
            // Layout id 2131558469 maps to 23; (23 - 1) / 50 = 0.
            case 23:
                if (!"layout/activity_on_boarding_screens_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_on_boarding_screens is invalid. Received: " + tag);
                }
                return new OnBoardingScreensBinding(bindingComponent, view);
            // Layout id 2131558470 maps to 24; (24 - 1) / 50 = 0.
            case 24:
                if (!"layout/activity_order_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
                }
                return new OrderHistoryBinding(bindingComponent, view);
            // Layout id 2131558474 maps to 25; (25 - 1) / 50 = 0.
            case 25:
                if (!"layout/activity_payment_gateways_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_payment_gateways_dialog is invalid. Received: " + tag);
                }
                return new PaymentGatewaysDialogBinding(bindingComponent, view);
            // Layout id 2131558481 maps to 26 after the gap in keys; (26 - 1) / 50 = 0.
            case 26:
                if (!"layout/activity_phone_pe_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_phone_pe is invalid. Received: " + tag);
                }
                return new PhonePeBinding(bindingComponent, view);
            // Layout id 2131558482 maps to 27; (27 - 1) / 50 = 0.
            case 27:
                if (!"layout/activity_phone_pe_qr_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_phone_pe_qr is invalid. Received: " + tag);
                }
                return new ProfileDetailsBinding(bindingComponent, view);
            // Layout id 2131558484 maps to 28; (28 - 1) / 50 = 0.
            case 28:
                if (!"layout/activity_player_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                }
                return new PlayerActivityBinding(bindingComponent, view);
            // Layout id 2131558487 maps to 29; (29 - 1) / 50 = 0.
            case 29:
                if (!"layout/activity_ppv_host_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ppv_host is invalid. Received: " + tag);
                }
                return new PpvHostBinding(bindingComponent, view);
            // Layout id 2131558488 maps to 30; (30 - 1) / 50 = 0.
            case 30:
                if (!"layout/activity_ppv_payment_gateways_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ppv_payment_gateways_dialog is invalid. Received: " + tag);
                }
                return new PpvPaymentGatewaysDialogBinding(bindingComponent, view);
            // Layout id 2131558489 maps to 31; (31 - 1) / 50 = 0.
            case 31:
                if (!"layout/activity_profile_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
                }
                return new FormBinding2(bindingComponent, view);
            // Layout id 2131558490 maps to 32; (32 - 1) / 50 = 0.
            case 32:
                if (!"layout/activity_razor_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_razor_pay is invalid. Received: " + tag);
                }
                return new RootLayoutBindingImpl(bindingComponent, view);
            // Layout id 2131558491 maps to 33; (33 - 1) / 50 = 0.
            case 33:
                if (!"layout/activity_reels_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_reels is invalid. Received: " + tag);
                }
                return new FrameContainerWithRootBinding(bindingComponent, view);
            // Layout id 2131558492 maps to 34; (34 - 1) / 50 = 0.
            case 34:
                if (!"layout/activity_rentedmovies_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_rentedmovies_list is invalid. Received: " + tag);
                }
                return new AppBarRecyclerBinding2(bindingComponent, view);
            // Layout id 2131558493 maps to 35; (35 - 1) / 50 = 0.
            case 35:
                if (!"layout/activity_sab_paisa_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_sab_paisa is invalid. Received: " + tag);
                }
                return new LoginFormBindingImpl(bindingComponent, view);
            // Layout id 2131558494 maps to 36; (36 - 1) / 50 = 0.
            case 36:
                if (!"layout/activity_sab_paisa_v2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_sab_paisa_v2 is invalid. Received: " + tag);
                }
                return new AppBarFormBinding(bindingComponent, view);
            // Layout id 2131558495 maps to 37; (37 - 1) / 50 = 0.
            case 37:
                if (!"layout/activity_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                return new SearchBinding(bindingComponent, view);
            // Layout id 2131558500 maps to 38; (38 - 1) / 50 = 0.
            case 38:
                if (!"layout/activity_speed_test_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
                }
                return new SpeedTestBinding(bindingComponent, view);
            // Layout id 2131558504 maps to 39; (39 - 1) / 50 = 0.
            case 39:
                if (!"layout/activity_subscription_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_subscription_new is invalid. Received: " + tag);
                }
                return new SubscriptionNewBinding(bindingComponent, view);
            // Layout id 2131558506 maps to 40; (40 - 1) / 50 = 0.
            case 40:
                if (!"layout/activity_support_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_support_screen is invalid. Received: " + tag);
                }
                return new HeaderFormBindingImpl(bindingComponent, view);
            // Layout id 2131558507 maps to 41; (41 - 1) / 50 = 0.
            case 41:
                if (!"layout/activity_support_screen_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_support_screen_new is invalid. Received: " + tag);
                }
                return new SupportScreenNewBinding(bindingComponent, view);
            // Layout id 2131558509 maps to 42; (42 - 1) / 50 = 0. The check compares against the
            // literal, not against the wording of the exception message.
            case 42:
                if (!"layout/activity_ullu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_brand is invalid. Received: " + tag);
                }
                return new BrandBinding(bindingComponent, view);
            // Layout id 2131558510 maps to 43; (43 - 1) / 50 = 0.
            case 43:
                if (!"layout/activity_ullu_media_landing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_brand_media_landing is invalid. Received: " + tag);
                }
                return new BrandMediaLandingBinding(bindingComponent, view);
            // Layout id 2131558511 maps to 44; (44 - 1) / 50 = 0.
            case 44:
                if (!"layout/activity_ullu_merchandise_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_brand_merchandise is invalid. Received: " + tag);
                }
                return new BrandMerchandiseBinding(bindingComponent, view);
            // Layout id 2131558512 maps to 45; (45 - 1) / 50 = 0.
            case 45:
                if (!"layout/activity_ullu_susbscription_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_brand_susbscription is invalid. Received: " + tag);
                }
                return new AppBarBinding(bindingComponent, view);
            // Layout id 2131558513 maps to 46; (46 - 1) / 50 = 0.
            case 46:
                if (!"layout/activity_ullu_view_more_by_category_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_brand_view_more_by_category is invalid. Received: " + tag);
                }
                return new BrandViewMoreByCategoryBinding(bindingComponent, view);
            // Layout id 2131558514 maps to 47; (47 - 1) / 50 = 0.
            case 47:
                if (!"layout/activity_upcoming_preview_activty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_upcoming_preview_activty is invalid. Received: " + tag);
                }
                return new UpcomingPreviewBinding(bindingComponent, view);
            // Layout id 2131558515 maps to 48; (48 - 1) / 50 = 0.
            case 48:
                if (!"layout/activity_upcoming_story_activty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_upcoming_story_activty is invalid. Received: " + tag);
                }
                return new UpcomingStoryBinding(bindingComponent, view);
            // Layout id 2131558517 maps to 49; (49 - 1) / 50 = 0.
            case 49:
                if (!"layout/activity_view_more_by_category_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_view_more_by_category is invalid. Received: " + tag);
                }
                return new ViewMoreByCategoryBinding(bindingComponent, view);
            // Layout id 2131558518 maps to 50, the last id of this group; (50 - 1) / 50 = 0.
            case 50:
                if (!"layout/activity_watch_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_watch is invalid. Received: " + tag);
                }
                return new WatchBinding(bindingComponent, view);
            // Reachable only if a caller passes an id outside 1 to 50; the result is null rather
            // than an exception.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 51 to 100 with the same check-then-construct pattern as the first
     * group. The tag test precedes construction, so a wrongly tagged view never reaches a binding
     * constructor. The tag is non-null here because getDataBinder has already thrown for null.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Cases cover every value from 51 to 100, matching what (id - 1) / 50 = 1 sends here.
        switch (internalId) {
            // Layout id 2131558520 maps to 51, the first id of this group; (51 - 1) / 50 = 1.
            case 51:
                if (!"layout/activity_watch_later_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_watch_later_list is invalid. Received: " + tag);
                }
                return new WatchLaterListBinding(bindingComponent, view);
            // Layout id 2131558521 maps to 52; (52 - 1) / 50 = 1.
            case 52:
                if (!"layout/adapter_atrangii_screen_types_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_atrangii_screen_types is invalid. Received: " + tag);
                }
                return new AtrangiiScreenTypesBinding(bindingComponent, view);
            // Layout id 2131558522 maps to 53; (53 - 1) / 50 = 1.
            case 53:
                if (!"layout/adapter_centered_zoom_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_centered_zoom_recview_layout is invalid. Received: " + tag);
                }
                return new AvatarItemBinding(bindingComponent, view);
            // Layout id 2131558523 maps to 54; (54 - 1) / 50 = 1.
            case 54:
                if (!"layout/adapter_centered_zoom_recview_ppv_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_centered_zoom_recview_ppv_layout is invalid. Received: " + tag);
                }
                return new CenteredZoomRecviewPpvLayoutBinding(bindingComponent, view);
            // Layout id 2131558524 maps to 55; (55 - 1) / 50 = 1.
            case 55:
                if (!"layout/adapter_circle_poster_ui_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_circle_poster_ui_recview_layout is invalid. Received: " + tag);
                }
                return new CirclePosterUiRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131558525 maps to 56; (56 - 1) / 50 = 1.
            case 56:
                if (!"layout/adapter_circle_poster_ui_recview_ppv_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_circle_poster_ui_recview_ppv_layout is invalid. Received: " + tag);
                }
                return new CirclePosterUiRecviewPpvLayoutBinding(bindingComponent, view);
            // Layout id 2131558526 maps to 57; (57 - 1) / 50 = 1.
            case 57:
                if (!"layout/adapter_continue_watching_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_continue_watching_poster is invalid. Received: " + tag);
                }
                return new ImageBinding(bindingComponent, view);
            // Layout id 2131558527 maps to 58; (58 - 1) / 50 = 1.
            case 58:
                if (!"layout/adapter_continue_watching_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_continue_watching_rec_view_layout is invalid. Received: " + tag);
                }
                return new ProgressCardBindingImpl(bindingComponent, view);
            // Layout id 2131558528 maps to 59; (59 - 1) / 50 = 1.
            case 59:
                if (!"layout/adapter_downloaded_episodes_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_downloaded_episodes_view is invalid. Received: " + tag);
                }
                return new DownloadEpisodeItemBinding(bindingComponent, view);
            // Layout id 2131558529 maps to 60; (60 - 1) / 50 = 1.
            case 60:
                if (!"layout/adapter_episodes_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_episodes_rec_view_layout is invalid. Received: " + tag);
                }
                return new AvatarItemBinding2(bindingComponent, view);
            // Layout id 2131558530 maps to 61; (61 - 1) / 50 = 1.
            case 61:
                if (!"layout/adapter_for_single_or_parent_media_download_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_for_single_or_parent_media_download is invalid. Received: " + tag);
                }
                return new DownloadPosterItemBinding(bindingComponent, view);
            // Layout id 2131558531 maps to 62; (62 - 1) / 50 = 1.
            case 62:
                if (!"layout/adapter_gold_subscription_package_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_gold_subscription_package is invalid. Received: " + tag);
                }
                return new GoldSubscriptionPackageBinding(bindingComponent, view);
            // Layout id 2131558532 maps to 63; (63 - 1) / 50 = 1.
            case 63:
                if (!"layout/adapter_home_screen_types_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_home_screen_types is invalid. Received: " + tag);
                }
                return new HomeScreenTypesBinding(bindingComponent, view);
            // Layout id 2131558533 maps to 64; (64 - 1) / 50 = 1.
            case 64:
                if (!"layout/adapter_home_upcoming_ui_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_home_upcoming_ui_recview_layout is invalid. Received: " + tag);
                }
                return new AvatarBinding2(bindingComponent, view);
            // Layout id 2131558534 maps to 65; (65 - 1) / 50 = 1.
            case 65:
                if (!"layout/adapter_imli_more_like_this_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_imli_more_like_this_rec_view_layout is invalid. Received: " + tag);
                }
                return new ImliMoreLikeThisRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558535 maps to 66; (66 - 1) / 50 = 1.
            case 66:
                if (!"layout/adapter_lanscape_small_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_lanscape_small_rec_view_layout is invalid. Received: " + tag);
                }
                return new AvatarBindingImpl(bindingComponent, view);
            // Layout id 2131558536 maps to 67; (67 - 1) / 50 = 1.
            case 67:
                if (!"layout/adapter_lanscape_small_rec_view_ppv_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_lanscape_small_rec_view_ppv_layout is invalid. Received: " + tag);
                }
                return new LanscapeSmallRecViewPpvLayoutBinding(bindingComponent, view);
            // Layout id 2131558537 maps to 68; (68 - 1) / 50 = 1.
            case 68:
                if (!"layout/adapter_large_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_large_poster is invalid. Received: " + tag);
                }
                return new LargePosterBinding(bindingComponent, view);
            // Layout id 2131558538 maps to 69; (69 - 1) / 50 = 1.
            case 69:
                if (!"layout/adapter_live_media_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_live_media_recview_layout is invalid. Received: " + tag);
                }
                return new LiveMediaRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131558539 maps to 70; (70 - 1) / 50 = 1.
            case 70:
                if (!"layout/adapter_more_by_category_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_more_by_category_result is invalid. Received: " + tag);
                }
                return new MoreByCategoryResultBinding(bindingComponent, view);
            // Layout id 2131558540 maps to 71; (71 - 1) / 50 = 1.
            case 71:
                if (!"layout/adapter_more_like_this_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_more_like_this_rec_view_layout is invalid. Received: " + tag);
                }
                return new RoundedImageBinding(bindingComponent, view);
            // Layout id 2131558542 maps to 72; (72 - 1) / 50 = 1.
            case 72:
                if (!"layout/adapter_notification_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_notification_recview_layout is invalid. Received: " + tag);
                }
                return new NotificationRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131558543 maps to 73; (73 - 1) / 50 = 1.
            case 73:
                if (!"layout/adapter_numbered_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_numbered_poster is invalid. Received: " + tag);
                }
                return new NumberedPosterBinding(bindingComponent, view);
            // Layout id 2131558544 maps to 74; (74 - 1) / 50 = 1.
            case 74:
                if (!"layout/adapter_order_history_fail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_order_history_fail is invalid. Received: " + tag);
                }
                return new OrderHistoryFailBinding(bindingComponent, view);
            // Layout id 2131558545 maps to 75; (75 - 1) / 50 = 1.
            case 75:
                if (!"layout/adapter_order_history_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_order_history_success is invalid. Received: " + tag);
                }
                return new OrderHistorySuccessBinding(bindingComponent, view);
            // Layout id 2131558546 maps to 76; (76 - 1) / 50 = 1.
            case 76:
                if (!"layout/adapter_play_screen_episode_or_season_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_play_screen_episode_or_season_view_layout is invalid. Received: " + tag);
                }
                return new PlayScreenEpisodeOrSeasonViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558547 maps to 77; (77 - 1) / 50 = 1.
            case 77:
                if (!"layout/adapter_portrait_small_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_portrait_small_rec_view_layout is invalid. Received: " + tag);
                }
                return new PortraitSmallRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558548 maps to 78; (78 - 1) / 50 = 1.
            case 78:
                if (!"layout/adapter_portrait_small_rec_view_ppv_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_portrait_small_rec_view_ppv_layout is invalid. Received: " + tag);
                }
                return new PortraitSmallRecViewPpvLayoutBinding(bindingComponent, view);
            // Layout id 2131558549 maps to 79; (79 - 1) / 50 = 1.
            case 79:
                if (!"layout/adapter_reels_item_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_reels_item_view is invalid. Received: " + tag);
                }
                return new VideoPlayerBinding(bindingComponent, view);
            // Layout id 2131558552 maps to 80; (80 - 1) / 50 = 1.
            case 80:
                if (!"layout/adapter_search_landscape_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_search_landscape_rec_view_layout is invalid. Received: " + tag);
                }
                return new SearchLandscapeRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558553 maps to 81; (81 - 1) / 50 = 1.
            case 81:
                if (!"layout/adapter_search_nested_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_search_nested_recview_layout is invalid. Received: " + tag);
                }
                return new SearchNestedRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131558554 maps to 82; (82 - 1) / 50 = 1.
            case 82:
                if (!"layout/adapter_search_popular_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_search_popular_rec_view_layout is invalid. Received: " + tag);
                }
                return new RoundedImageLayoutBinding(bindingComponent, view);
            // Layout id 2131558555 maps to 83; (83 - 1) / 50 = 1.
            case 83:
                if (!"layout/adapter_search_portrait_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_search_portrait_rec_view_layout is invalid. Received: " + tag);
                }
                return new RoundedImageBinding2(bindingComponent, view);
            // Layout id 2131558556 maps to 84; (84 - 1) / 50 = 1.
            case 84:
                if (!"layout/adapter_search_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_search_result is invalid. Received: " + tag);
                }
                return new RecyclerBindingImpl(bindingComponent, view);
            // Layout id 2131558557 maps to 85; (85 - 1) / 50 = 1.
            case 85:
                if (!"layout/adapter_search_result_default_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_search_result_default is invalid. Received: " + tag);
                }
                return new RoundedThumbnailItemBinding(bindingComponent, view);
            // Layout id 2131558558 maps to 86; (86 - 1) / 50 = 1.
            case 86:
                if (!"layout/adapter_selected_gold_subscription_package_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_selected_gold_subscription_package is invalid. Received: " + tag);
                }
                return new SummaryBinding(bindingComponent, view);
            // Layout id 2131558559 maps to 87; (87 - 1) / 50 = 1.
            case 87:
                if (!"layout/adapter_selected_silver_subscription_package_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_selected_silver_subscription_package is invalid. Received: " + tag);
                }
                return new SettingsRowBinding(bindingComponent, view);
            // Layout id 2131558560 maps to 88; (88 - 1) / 50 = 1.
            case 88:
                if (!"layout/adapter_silver_subscription_package_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_silver_subscription_package is invalid. Received: " + tag);
                }
                return new SilverSubscriptionPackageBinding(bindingComponent, view);
            // Layout id 2131558561 maps to 89; (89 - 1) / 50 = 1.
            case 89:
                if (!"layout/adapter_small_poster_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_small_poster is invalid. Received: " + tag);
                }
                return new SmallPosterBinding(bindingComponent, view);
            // Layout id 2131558562 maps to 90; (90 - 1) / 50 = 1.
            case 90:
                if (!"layout/adapter_square_live_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_square_live_rec_view_layout is invalid. Received: " + tag);
                }
                return new ProfileCardBinding(bindingComponent, view);
            // Layout id 2131558563 maps to 91; (91 - 1) / 50 = 1.
            case 91:
                if (!"layout/adapter_subscription_base_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_subscription_base_plan is invalid. Received: " + tag);
                }
                return new SubscriptionBasePlanBinding(bindingComponent, view);
            // Layout id 2131558564 maps to 92; (92 - 1) / 50 = 1.
            case 92:
                if (!"layout/adapter_subscription_combo_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_subscription_combo_plan is invalid. Received: " + tag);
                }
                return new SummaryCardBindingImpl(bindingComponent, view);
            // Layout id 2131558565 maps to 93; (93 - 1) / 50 = 1.
            case 93:
                if (!"layout/adapter_subscription_current_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_subscription_current_plan is invalid. Received: " + tag);
                }
                return new SubscriptionCurrentPlanBinding(bindingComponent, view);
            // Layout id 2131558566 maps to 94; (94 - 1) / 50 = 1.
            case 94:
                if (!"layout/adapter_support_issue_category_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_support_issue_category is invalid. Received: " + tag);
                }
                return new SupportIssueCategoryBinding(bindingComponent, view);
            // Layout id 2131558567 maps to 95; (95 - 1) / 50 = 1.
            case 95:
                if (!"layout/adapter_tabbar_flaunt_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_tabbar_flaunt_rec_view_layout is invalid. Received: " + tag);
                }
                return new TabbarFlauntRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558568 maps to 96; (96 - 1) / 50 = 1.
            case 96:
                if (!"layout/adapter_trailer_and_extras_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_trailer_and_extras_rec_view_layout is invalid. Received: " + tag);
                }
                return new ProfileImageBinding(bindingComponent, view);
            // Layout id 2131558569 maps to 97; (97 - 1) / 50 = 1.
            case 97:
                if (!"layout/adapter_trending_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_trending_recview_layout is invalid. Received: " + tag);
                }
                return new RoundedImageTextBinding(bindingComponent, view);
            // Layout id 2131558570 maps to 98; (98 - 1) / 50 = 1.
            case 98:
                if (!"layout/adapter_trending_recview_ppv_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_trending_recview_ppv_layout is invalid. Received: " + tag);
                }
                return new TrendingRecviewPpvLayoutBinding(bindingComponent, view);
            // Layout id 2131558571 maps to 99; (99 - 1) / 50 = 1.
            case 99:
                if (!"layout/adapter_ullu_episodes_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_brand_episodes_rec_view_layout is invalid. Received: " + tag);
                }
                return new BrandEpisodesRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558572 maps to 100, the last id of this group; (100 - 1) / 50 = 1.
            case 100:
                if (!"layout/adapter_ullu_gold_subscription_package_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_brand_gold_subscription_package is invalid. Received: " + tag);
                }
                return new BrandGoldSubscriptionPackageBinding(bindingComponent, view);
            // Reachable only for an id outside 51 to 100, which getDataBinder never passes here.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 101 to 150 with the same pattern: an exact literal match on the tag,
     * then construction with the component and view unchanged. A mismatch throws before any
     * binding exists, so no partly built binding is left behind.
     */
    private final ViewDataBinding createThirdGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // All fifty values from 101 to 150 have a case.
        switch (internalId) {
            // Layout id 2131558573 maps to 101, the first id of this group; (101 - 1) / 50 = 2.
            case 101:
                if (!"layout/adapter_ullu_more_by_category_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_brand_more_by_category_result is invalid. Received: " + tag);
                }
                return new BrandMoreByCategoryResultBinding(bindingComponent, view);
            // Layout id 2131558574 maps to 102; (102 - 1) / 50 = 2.
            case 102:
                if (!"layout/adapter_ullu_more_like_this_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_brand_more_like_this_rec_view_layout is invalid. Received: " + tag);
                }
                return new BrandMoreLikeThisRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558575 maps to 103; (103 - 1) / 50 = 2.
            case 103:
                if (!"layout/adapter_ullu_silver_subscription_package_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_brand_silver_subscription_package is invalid. Received: " + tag);
                }
                return new BrandSilverSubscriptionPackageBinding(bindingComponent, view);
            // Layout id 2131558576 maps to 104; (104 - 1) / 50 = 2.
            case 104:
                if (!"layout/adapter_ullu_trailer_and_extras_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_brand_trailer_and_extras_rec_view_layout is invalid. Received: " + tag);
                }
                return new BrandTrailerAndExtrasRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131558577 maps to 105; (105 - 1) / 50 = 2.
            case 105:
                if (!"layout/adapter_upcoming_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_upcoming_recview_layout is invalid. Received: " + tag);
                }
                return new CardItemBinding(bindingComponent, view);
            // Layout id 2131558578 maps to 106; (106 - 1) / 50 = 2.
            case 106:
                if (!"layout/adapter_watch_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_watch_history is invalid. Received: " + tag);
                }
                return new WatchHistoryBinding(bindingComponent, view);
            // Layout id 2131558579 maps to 107; (107 - 1) / 50 = 2.
            case 107:
                if (!"layout/adapter_watch_history_episode_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_watch_history_episode is invalid. Received: " + tag);
                }
                return new WatchHistoryEpisodeBinding(bindingComponent, view);
            // Layout id 2131558580 maps to 108; (108 - 1) / 50 = 2.
            case 108:
                if (!"layout/adapter_watch_later_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_watch_later_list is invalid. Received: " + tag);
                }
                return new CardItemBinding2(bindingComponent, view);
            // Layout id 2131558590 maps to 109 after a ten-key gap; (109 - 1) / 50 = 2.
            case 109:
                if (!"layout/alert_dialog_for_home_screen_types_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for alert_dialog_for_home_screen_types is invalid. Received: " + tag);
                }
                return new RecyclerBinding(bindingComponent, view);
            // Layout id 2131558591 maps to 110; (110 - 1) / 50 = 2.
            case 110:
                if (!"layout/alert_dialog_for_notification_permission_request_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for alert_dialog_for_notification_permission_request is invalid. Received: " + tag);
                }
                return new ButtonCardBindingImpl(bindingComponent, view);
            // Layout id 2131558593 maps to 111; (111 - 1) / 50 = 2.
            case 111:
                if (!"layout/alert_dialog_for_sms_permission_request_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for alert_dialog_for_sms_permission_request is invalid. Received: " + tag);
                }
                return new CardButtonItemBinding(bindingComponent, view);
            // Layout id 2131558599 maps to 112; (112 - 1) / 50 = 2.
            case 112:
                if (!"layout/alert_dialog_social_login_redirection_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for alert_dialog_social_login_redirection_view is invalid. Received: " + tag);
                }
                return new AccountExistsBindingImpl(bindingComponent, view);
            // Layout id 2131558603 maps to 113; (113 - 1) / 50 = 2.
            case 113:
                if (!"layout/app_bar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
                }
                return new ProgressCardBinding2(bindingComponent, view);
            // Layout id 2131558605 maps to 114; (114 - 1) / 50 = 2.
            case 114:
                if (!"layout/atrangii_ad_container_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for atrangii_ad_container is invalid. Received: " + tag);
                }
                return new AtrangiiAdContainerBinding(bindingComponent, view);
            // Layout id 2131558606 maps to 115; (115 - 1) / 50 = 2.
            case 115:
                if (!"layout/atrangii_layout_landscape_slider_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for atrangii_layout_landscape_slider_view is invalid. Received: " + tag);
                }
                return new AtrangiiLayoutLandscapeSliderViewBinding(bindingComponent, view);
            // Layout id 2131558607 maps to 116; (116 - 1) / 50 = 2.
            case 116:
                if (!"layout/atrangii_layout_title_with_discrete_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for atrangii_layout_title_with_discrete_scroll_view is invalid. Received: " + tag);
                }
                return new CarouselBinding2(bindingComponent, view);
            // Layout id 2131558608 maps to 117; (117 - 1) / 50 = 2.
            case 117:
                if (!"layout/atrangii_layout_title_with_horizontal_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for atrangii_layout_title_with_horizontal_scroll_view is invalid. Received: " + tag);
                }
                return new AtrangiiLayoutTitleWithHorizontalScrollViewBinding(bindingComponent, view);
            // Layout id 2131558609 maps to 118; (118 - 1) / 50 = 2.
            case 118:
                if (!"layout/atrangii_slider_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for atrangii_slider_view is invalid. Received: " + tag);
                }
                return new SliderBindingImpl(bindingComponent, view);
            // Layout id 2131558610 maps to 119; (119 - 1) / 50 = 2.
            case 119:
                if (!"layout/bottom_sheet_for_accept_full_name_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_accept_full_name is invalid. Received: " + tag);
                }
                return new BottomSheetForAcceptFullNameBinding(bindingComponent, view);
            // Layout id 2131558613 maps to 120; (120 - 1) / 50 = 2.
            case 120:
                if (!"layout/bottom_sheet_for_delete_account_otp_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_delete_account_otp is invalid. Received: " + tag);
                }
                return new BottomSheetForDeleteAccountOtpBinding(bindingComponent, view);
            // Layout id 2131558615 maps to 121; (121 - 1) / 50 = 2.
            case 121:
                if (!"layout/bottom_sheet_for_intent_sms_conformation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_intent_sms_conformation is invalid. Received: " + tag);
                }
                return new BottomSheetForIntentSmsConformationBinding(bindingComponent, view);
            // Layout id 2131558616 maps to 122; (122 - 1) / 50 = 2.
            case 122:
                if (!"layout/bottom_sheet_for_login_otp_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_login_otp is invalid. Received: " + tag);
                }
                return new OtpVerifyBinding(bindingComponent, view);
            // Layout id 2131558619 maps to 123; (123 - 1) / 50 = 2.
            case 123:
                if (!"layout/bottom_sheet_for_recover_account_otp_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_recover_account_otp is invalid. Received: " + tag);
                }
                return new OtpVerifyFullBinding(bindingComponent, view);
            // Layout id 2131558621 maps to 124; (124 - 1) / 50 = 2.
            case 124:
                if (!"layout/bottom_sheet_for_verify_sms_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_verify_sms is invalid. Received: " + tag);
                }
                return new BottomSheetForVerifySmsBinding(bindingComponent, view);
            // Layout id 2131558622 maps to 125; (125 - 1) / 50 = 2.
            case 125:
                if (!"layout/bottom_sheet_for_video_quality_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_for_video_quality is invalid. Received: " + tag);
                }
                return new BottomSheetForVideoQualityBinding(bindingComponent, view);
            // Layout id 2131558624 maps to 126; (126 - 1) / 50 = 2.
            case 126:
                if (!"layout/bottom_sheet_login_warning_ullu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_login_warning_brand is invalid. Received: " + tag);
                }
                return new BottomSheetLoginWarningBrandBinding(bindingComponent, view);
            // Layout id 2131558654 maps to 127 across the thirty-key gap; (127 - 1) / 50 = 2.
            case 127:
                if (!"layout/current_subscription_plan_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for current_subscription_plan_layout is invalid. Received: " + tag);
                }
                return new CurrentSubscriptionPlanLayoutBinding(bindingComponent, view);
            // Layout id 2131558659 maps to 128; (128 - 1) / 50 = 2.
            case 128:
                if (!"layout/custom_radio_group_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for custom_radio_group_item is invalid. Received: " + tag);
                }
                return new CustomRadioGroupItemBinding(bindingComponent, view);
            // Layout id 2131558661 maps to 129; (129 - 1) / 50 = 2.
            case 129:
                if (!"layout/custom_view_upcoming_story_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for custom_view_upcoming_story is invalid. Received: " + tag);
                }
                return new CustomViewUpcomingStoryBinding(bindingComponent, view);
            // Layout id 2131558679 maps to 130; (130 - 1) / 50 = 2.
            case 130:
                if (!"layout/discrete_scroll_view_with_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for discrete_scroll_view_with_title is invalid. Received: " + tag);
                }
                return new DiscreteScrollViewWithTitleBinding(bindingComponent, view);
            // Layout id 2131558680 maps to 131; (131 - 1) / 50 = 2.
            case 131:
                if (!"layout/discrete_scroll_view_with_title_flaunt_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for discrete_scroll_view_with_title_flaunt_fragment is invalid. Received: " + tag);
                }
                return new CarouselBinding(bindingComponent, view);
            // Layout id 2131558681 maps to 132; (132 - 1) / 50 = 2.
            case 132:
                if (!"layout/discrete_scroll_view_with_title_imli_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for discrete_scroll_view_with_title_imli_fragment is invalid. Received: " + tag);
                }
                return new DiscreteScrollViewWithTitleImliFragmentBinding(bindingComponent, view);
            // Layout id 2131558706 maps to 133; (133 - 1) / 50 = 2.
            case 133:
                if (!"layout/flaunt_slider_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for flaunt_slider_view is invalid. Received: " + tag);
                }
                return new FlauntSliderViewBinding(bindingComponent, view);
            // Layout id 2131558709 maps to 134; (134 - 1) / 50 = 2.
            case 134:
                if (!"layout/fragment_atrangii_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_atrangii is invalid. Received: " + tag);
                }
                return new BlurScrollBinding(bindingComponent, view);
            // Layout id 2131558711 maps to 135; (135 - 1) / 50 = 2.
            case 135:
                if (!"layout/fragment_download_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
                }
                return new ProgressListBindingImpl(bindingComponent, view);
            // Layout id 2131558714 maps to 136; (136 - 1) / 50 = 2.
            case 136:
                if (!"layout/fragment_flaunt_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_flaunt is invalid. Received: " + tag);
                }
                return new BlurNavBindingImpl(bindingComponent, view);
            // Layout id 2131558716 maps to 137; (137 - 1) / 50 = 2.
            case 137:
                if (!"layout/fragment_gold_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gold_plan is invalid. Received: " + tag);
                }
                return new RecyclerScreenBinding(bindingComponent, view);
            // Layout id 2131558718 maps to 138; (138 - 1) / 50 = 2.
            case 138:
                if (!"layout/fragment_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                return new SliderScreenBindingImpl(bindingComponent, view);
            // Layout id 2131558720 maps to 139; (139 - 1) / 50 = 2.
            case 139:
                if (!"layout/fragment_home_new2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_home_new2 is invalid. Received: " + tag);
                }
                return new TabsLayoutBinding(bindingComponent, view);
            // Layout id 2131558722 maps to 140; (140 - 1) / 50 = 2.
            case 140:
                if (!"layout/fragment_imli_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_imli is invalid. Received: " + tag);
                }
                return new ImliBinding(bindingComponent, view);
            // Layout id 2131558723 maps to 141; (141 - 1) / 50 = 2.
            case 141:
                if (!"layout/fragment_live_shows_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_live_shows is invalid. Received: " + tag);
                }
                return new LiveShowsBinding(bindingComponent, view);
            // Layout id 2131558725 maps to 142; (142 - 1) / 50 = 2.
            case 142:
                if (!"layout/fragment_login_screen_fragment_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_login_screen_fragment_new is invalid. Received: " + tag);
                }
                return new InputCardBinding(bindingComponent, view);
            // Layout id 2131558726 maps to 143; (143 - 1) / 50 = 2.
            case 143:
                if (!"layout/fragment_more_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                }
                return new MoreBinding(bindingComponent, view);
            // Layout id 2131558729 maps to 144; (144 - 1) / 50 = 2.
            case 144:
                if (!"layout/fragment_new_more_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_new_more is invalid. Received: " + tag);
                }
                return new ProfileBindingImpl(bindingComponent, view);
            // Layout id 2131558731 maps to 145; (145 - 1) / 50 = 2.
            case 145:
                if (!"layout/fragment_onboarding_choose_language_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_onboarding_choose_language is invalid. Received: " + tag);
                }
                return new OnboardingChooseLanguageBinding(bindingComponent, view);
            // Layout id 2131558732 maps to 146; (146 - 1) / 50 = 2.
            case 146:
                if (!"layout/fragment_onboarding_choose_theme_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_onboarding_choose_theme is invalid. Received: " + tag);
                }
                return new OnboardingChooseThemeBinding(bindingComponent, view);
            // Layout id 2131558733 maps to 147; (147 - 1) / 50 = 2.
            case 147:
                if (!"layout/fragment_onboarding_introduction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_onboarding_introduction is invalid. Received: " + tag);
                }
                return new OnboardingIntroductionBinding(bindingComponent, view);
            // Layout id 2131558734 maps to 148; (148 - 1) / 50 = 2.
            case 148:
                if (!"layout/fragment_order_history_fail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_order_history_fail is invalid. Received: " + tag);
                }
                return new SpinnerListBinding(bindingComponent, view);
            // Layout id 2131558735 maps to 149; (149 - 1) / 50 = 2.
            case 149:
                if (!"layout/fragment_order_history_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_order_history_success is invalid. Received: " + tag);
                }
                return new OrderHistorySuccessFragmentBinding(bindingComponent, view);
            // Layout id 2131558736 maps to 150, the last id of this group; (150 - 1) / 50 = 2.
            case 150:
                if (!"layout/fragment_payperview_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_payperview_home is invalid. Received: " + tag);
                }
                return new PayperviewHomeBinding(bindingComponent, view);
            // Reachable only for an id outside 101 to 150.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 151 to 200 with the same exact-tag check followed by construction. As
     * in the other groups, the IllegalArgumentException message includes whatever the tag's string
     * form is, which helps tell a wrong layout from a wrong variant.
     */
    private final ViewDataBinding createFourthGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Every value from 151 to 200 has a case.
        switch (internalId) {
            // Layout id 2131558738 maps to 151, the first id of this group; (151 - 1) / 50 = 3.
            case 151:
                if (!"layout/fragment_reels_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reels is invalid. Received: " + tag);
                }
                return new ReelsBinding(bindingComponent, view);
            // Layout id 2131558740 maps to 152; (152 - 1) / 50 = 3.
            case 152:
                if (!"layout/fragment_registration_fragment_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_registration_fragment_new is invalid. Received: " + tag);
                }
                return new RegistrationFragmentNewBinding(bindingComponent, view);
            // Layout id 2131558741 maps to 153; (153 - 1) / 50 = 3.
            case 153:
                if (!"layout/fragment_rent_movies_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_rent_movies is invalid. Received: " + tag);
                }
                return new RentMoviesBinding(bindingComponent, view);
            // Layout id 2131558743 maps to 154; (154 - 1) / 50 = 3.
            case 154:
                if (!"layout/fragment_search_screen_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_search_screen is invalid. Received: " + tag);
                }
                return new SearchScreenBinding(bindingComponent, view);
            // Layout id 2131558745 maps to 155; (155 - 1) / 50 = 3.
            case 155:
                if (!"layout/fragment_sliver_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sliver_plan is invalid. Received: " + tag);
                }
                return new SliverPlanBinding(bindingComponent, view);
            // Layout id 2131558748 maps to 156; (156 - 1) / 50 = 3.
            case 156:
                if (!"layout/fragment_subscrition_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_subscrition is invalid. Received: " + tag);
                }
                return new SubscritionBinding(bindingComponent, view);
            // Layout id 2131558749 maps to 157; (157 - 1) / 50 = 3.
            case 157:
                if (!"layout/fragment_support_form_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_support_form is invalid. Received: " + tag);
                }
                return new FormBinding(bindingComponent, view);
            // Layout id 2131558750 maps to 158; (158 - 1) / 50 = 3.
            case 158:
                if (!"layout/fragment_support_issue_category_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_support_issue_category is invalid. Received: " + tag);
                }
                return new SupportIssueCategoryFragmentBinding(bindingComponent, view);
            // Layout id 2131558751 maps to 159; (159 - 1) / 50 = 3.
            case 159:
                if (!"layout/fragment_ullu99_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_brand99 is invalid. Received: " + tag);
                }
                return new Brand99Binding(bindingComponent, view);
            // Layout id 2131558752 maps to 160; (160 - 1) / 50 = 3.
            case 160:
                if (!"layout/fragment_ullu_gold_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_brand_gold_plan is invalid. Received: " + tag);
                }
                return new RecyclerListBinding(bindingComponent, view);
            // Layout id 2131558753 maps to 161; (161 - 1) / 50 = 3.
            case 161:
                if (!"layout/fragment_ullu_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_brand_home is invalid. Received: " + tag);
                }
                return new SliderDetailBindingImpl(bindingComponent, view);
            // Layout id 2131558754 maps to 162; (162 - 1) / 50 = 3.
            case 162:
                if (!"layout/fragment_ullu_sliver_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_brand_sliver_plan is invalid. Received: " + tag);
                }
                return new ImageListBindingImpl(bindingComponent, view);
            // Layout id 2131558755 maps to 163; (163 - 1) / 50 = 3.
            case 163:
                if (!"layout/fragment_ullu_subscription_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_brand_subscription is invalid. Received: " + tag);
                }
                return new DetailScreenBinding(bindingComponent, view);
            // Layout id 2131558756 maps to 164; (164 - 1) / 50 = 3.
            case 164:
                if (!"layout/fragment_upcoming_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
                }
                return new RecyclerScreenBindingImpl(bindingComponent, view);
            // Layout id 2131558758 maps to 165; (165 - 1) / 50 = 3.
            case 165:
                if (!"layout/fragment_upcoming_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_upcoming_new is invalid. Received: " + tag);
                }
                return new RecyclerListBinding3(bindingComponent, view);
            // Layout id 2131558759 maps to 166; (166 - 1) / 50 = 3.
            case 166:
                if (!"layout/header_item_recycler_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_item_recycler is invalid. Received: " + tag);
                }
                return new HeaderItemRecyclerBinding(bindingComponent, view);
            // Layout id 2131558760 maps to 167; (167 - 1) / 50 = 3.
            case 167:
                if (!"layout/header_search_item_recycler_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for header_search_item_recycler is invalid. Received: " + tag);
                }
                return new HeaderSearchItemRecyclerBinding(bindingComponent, view);
            // Layout id 2131558764 maps to 168; (168 - 1) / 50 = 3.
            case 168:
                if (!"layout/imli_compact_player_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for imli_compact_player_view is invalid. Received: " + tag);
                }
                return new MediaCardBinding(bindingComponent, view);
            // Layout id 2131558765 maps to 169; (169 - 1) / 50 = 3.
            case 169:
                if (!"layout/imli_slider_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for imli_slider_view is invalid. Received: " + tag);
                }
                return new ImliSliderViewBinding(bindingComponent, view);
            // Layout id 2131558767 maps to 170; (170 - 1) / 50 = 3.
            case 170:
                if (!"layout/landscape_item_view_imli_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for landscape_item_view_imli_fragment is invalid. Received: " + tag);
                }
                return new FrameImageBindingImpl(bindingComponent, view);
            // Layout id 2131558768 maps to 171; (171 - 1) / 50 = 3.
            case 171:
                if (!"layout/landscape_item_view_live_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for landscape_item_view_live_fragment is invalid. Received: " + tag);
                }
                return new LandscapeItemViewLiveFragmentBinding(bindingComponent, view);
            // Layout id 2131558769 maps to 172; (172 - 1) / 50 = 3.
            case 172:
                if (!"layout/layout_for_video_quality_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_for_video_quality is invalid. Received: " + tag);
                }
                return new LayoutForVideoQualityBinding(bindingComponent, view);
            // Layout id 2131558770 maps to 173; (173 - 1) / 50 = 3.
            case 173:
                if (!"layout/layout_landscape_slider_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_landscape_slider_view is invalid. Received: " + tag);
                }
                return new LayoutLandscapeSliderViewBinding(bindingComponent, view);
            // Layout id 2131558773 maps to 174; (174 - 1) / 50 = 3.
            case 174:
                if (!"layout/layout_player_screen_season_with_horizontal_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_player_screen_season_with_horizontal_scroll_view is invalid. Received: " + tag);
                }
                return new ListTextBinding(bindingComponent, view);
            // Layout id 2131558774 maps to 175; (175 - 1) / 50 = 3.
            case 175:
                if (!"layout/layout_search_title_with_recview_default_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_title_with_recview_default is invalid. Received: " + tag);
                }
                return new LayoutSearchTitleWithRecviewDefaultBinding(bindingComponent, view);
            // Layout id 2131558775 maps to 176; (176 - 1) / 50 = 3.
            case 176:
                if (!"layout/layout_season_with_horizontal_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_season_with_horizontal_scroll_view is invalid. Received: " + tag);
                }
                return new LayoutSeasonWithHorizontalScrollViewBinding(bindingComponent, view);
            // Layout id 2131558776 maps to 177; (177 - 1) / 50 = 3.
            case 177:
                if (!"layout/layout_single_payment_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_single_payment_view is invalid. Received: " + tag);
                }
                return new LayoutSinglePaymentViewBinding(bindingComponent, view);
            // Layout id 2131558777 maps to 178; (178 - 1) / 50 = 3.
            case 178:
                if (!"layout/layout_title_with_discrete_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_title_with_discrete_scroll_view is invalid. Received: " + tag);
                }
                return new LayoutTitleWithDiscreteScrollViewBinding(bindingComponent, view);
            // Layout id 2131558778 maps to 179; (179 - 1) / 50 = 3.
            case 179:
                if (!"layout/layout_title_with_horizontal_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_title_with_horizontal_scroll_view is invalid. Received: " + tag);
                }
                return new LayoutTitleWithHorizontalScrollViewBinding(bindingComponent, view);
            // Layout id 2131558779 maps to 180; (180 - 1) / 50 = 3.
            case 180:
                if (!"layout/layout_ullu_season_with_horizontal_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_brand_season_with_horizontal_scroll_view is invalid. Received: " + tag);
                }
                return new LayoutBrandSeasonWithHorizontalScrollViewBinding(bindingComponent, view);
            // Layout id 2131558821 maps to 181; (181 - 1) / 50 = 3.
            case 181:
                if (!"layout/more_menu_option_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for more_menu_option is invalid. Received: " + tag);
                }
                return new MoreMenuOptionBinding(bindingComponent, view);
            // Layout id 2131558898 maps to 182; (182 - 1) / 50 = 3.
            case 182:
                if (!"layout/phone_pe_gateway_upi_apps_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for phone_pe_gateway_upi_apps is invalid. Received: " + tag);
                }
                return new PhonePeGatewayUpiAppsBinding(bindingComponent, view);
            // Layout id 2131558922 maps to 183; (183 - 1) / 50 = 3.
            case 183:
                if (!"layout/recycler_view_layout_flaunt_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for recycler_view_layout_flaunt_fragment is invalid. Received: " + tag);
                }
                return new ListBinding(bindingComponent, view);
            // Layout id 2131558923 maps to 184; (184 - 1) / 50 = 3.
            case 184:
                if (!"layout/recycler_view_with_title_layout_atrangii_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_atrangii_fragment is invalid. Received: " + tag);
                }
                return new RecyclerViewWithTitleLayoutAtrangiiFragmentBinding(bindingComponent, view);
            // Layout id 2131558924 maps to 185; (185 - 1) / 50 = 3.
            case 185:
                if (!"layout/recycler_view_with_title_layout_flaunt_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_flaunt_fragment is invalid. Received: " + tag);
                }
                return new RecyclerViewWithTitleLayoutFlauntFragmentBinding(bindingComponent, view);
            // Layout id 2131558925 maps to 186; (186 - 1) / 50 = 3.
            case 186:
                if (!"layout/recycler_view_with_title_layout_imli_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_imli_fragment is invalid. Received: " + tag);
                }
                return new LinearListBinding(bindingComponent, view);
            // Layout id 2131558926 maps to 187; (187 - 1) / 50 = 3.
            case 187:
                if (!"layout/recycler_view_with_title_layout_live_shows_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_live_shows_fragment is invalid. Received: " + tag);
                }
                return new TitleListBindingImpl(bindingComponent, view);
            // Layout id 2131558955 maps to 188; (188 - 1) / 50 = 3.
            case 188:
                if (!"layout/row_myrented_movie_adapter_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for row_myrented_movie_adapter_layout is invalid. Received: " + tag);
                }
                return new RoundedImageRowBinding(bindingComponent, view);
            // Layout id 2131558965 maps to 189; (189 - 1) / 50 = 3.
            case 189:
                if (!"layout/row_single_subscription_feature_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for row_single_subscription_feature_layout is invalid. Received: " + tag);
                }
                return new SingleTextBinding2(bindingComponent, view);
            // Layout id 2131558966 maps to 190; (190 - 1) / 50 = 3.
            case 190:
                if (!"layout/row_subscription_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for row_subscription_list is invalid. Received: " + tag);
                }
                return new DetailTextBindingImpl(bindingComponent, view);
            // Layout id 2131559020 maps to 191; (191 - 1) / 50 = 3.
            case 191:
                if (!"layout/slider_item_view_flaunt_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for slider_item_view_flaunt_fragment is invalid. Received: " + tag);
                }
                return new PosterCardBinding(bindingComponent, view);
            // Layout id 2131559021 maps to 192; (192 - 1) / 50 = 3.
            case 192:
                if (!"layout/slider_item_view_imli_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for slider_item_view_imli_fragment is invalid. Received: " + tag);
                }
                return new SliderItemViewImliFragmentBinding(bindingComponent, view);
            // Layout id 2131559026 maps to 193; (193 - 1) / 50 = 3.
            case 193:
                if (!"layout/subscription_current_layout_gold_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_current_layout_gold is invalid. Received: " + tag);
                }
                return new DetailsBinding2(bindingComponent, view);
            // Layout id 2131559027 maps to 194; (194 - 1) / 50 = 3.
            case 194:
                if (!"layout/subscription_current_layout_silver_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_current_layout_silver is invalid. Received: " + tag);
                }
                return new DetailPanelBinding(bindingComponent, view);
            // Layout id 2131559028 maps to 195; (195 - 1) / 50 = 3.
            case 195:
                if (!"layout/subscription_image_title_with_recycler_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_image_title_with_recycler_view_layout is invalid. Received: " + tag);
                }
                return new SubscriptionImageTitleWithRecyclerViewLayoutBinding(bindingComponent, view);
            // Layout id 2131559029 maps to 196; (196 - 1) / 50 = 3.
            case 196:
                if (!"layout/subscription_info_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_info_dialog is invalid. Received: " + tag);
                }
                return new SubscriptionInfoDialogBinding(bindingComponent, view);
            // Layout id 2131559030 maps to 197; (197 - 1) / 50 = 3.
            case 197:
                if (!"layout/subscription_plan_features_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_plan_features_layout is invalid. Received: " + tag);
                }
                return new SubscriptionPlanFeaturesLayoutBinding(bindingComponent, view);
            // Layout id 2131559031 maps to 198; (198 - 1) / 50 = 3.
            case 198:
                if (!"layout/subscription_title_with_recycler_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_title_with_recycler_view_layout is invalid. Received: " + tag);
                }
                return new SubscriptionTitleWithRecyclerViewLayoutBinding(bindingComponent, view);
            // Layout id 2131559032 maps to 199; (199 - 1) / 50 = 3.
            case 199:
                if (!"layout/subscription_ullu_current_layout_gold_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_brand_current_layout_gold is invalid. Received: " + tag);
                }
                return new SubscriptionBrandCurrentLayoutGoldBinding(bindingComponent, view);
            // Layout id 2131559033 maps to 200, the last id of this group; (200 - 1) / 50 = 3.
            case 200:
                if (!"layout/subscription_ullu_current_layout_silver_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for subscription_brand_current_layout_silver is invalid. Received: " + tag);
                }
                return new DetailsBinding(bindingComponent, view);
            // Reachable only for an id outside 151 to 200.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 201 to 211, the only partly filled group; ids 212 to 250 would also
     * route here but have no case and give null. Case labels mix the named constants and the
     * literals 208 to 210, and both kinds are plain int values, so the switch behaves the same
     * either way.
     */
    private final ViewDataBinding createFifthGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Cases cover 201 through 211 and nothing beyond.
        switch (internalId) {
            // Layout id 2131559064 maps to 201; (201 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERCENTEREDZOOMRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_centered_zoom_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_centered_zoom_recview_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterCenteredZoomRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131559065 maps to 202 (LAYOUT_BRANDADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT);
            // (202 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_circle_poster_ui_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_circle_poster_ui_recview_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterCirclePosterUiRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131559066 maps to 203; (203 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERCONTINUEWATCHINGRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_continue_watching_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_continue_watching_rec_view_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterContinueWatchingRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131559067 maps to 204; (204 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_home_upcoming_ui_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_home_upcoming_ui_recview_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterHomeUpcomingUiRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131559068 maps to 205; (205 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERLANSCAPESMALLRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_lanscape_small_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_lanscape_small_rec_view_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterLanscapeSmallRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131559069 maps to 206; (206 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERPORTRAITSMALLRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_portrait_small_rec_view_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_portrait_small_rec_view_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterPortraitSmallRecViewLayoutBinding(bindingComponent, view);
            // Layout id 2131559070 maps to 207; (207 - 1) / 50 = 4.
            case LAYOUT_BRANDADAPTERTRENDINGRECVIEWLAYOUT:
                if (!"layout/ullu_adapter_trending_recview_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_adapter_trending_recview_layout is invalid. Received: " + tag);
                }
                return new BrandAdapterTrendingRecviewLayoutBinding(bindingComponent, view);
            // Layout id 2131559073 maps to 208; (208 - 1) / 50 = 4. The label is the literal
            // because no constant names it.
            case 208:
                if (!"layout/ullu_layout_landscape_slider_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_layout_landscape_slider_view is invalid. Received: " + tag);
                }
                return new BrandLayoutLandscapeSliderViewBinding(bindingComponent, view);
            // Layout id 2131559074 maps to 209; (209 - 1) / 50 = 4.
            case 209:
                if (!"layout/ullu_layout_title_with_discrete_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_layout_title_with_discrete_scroll_view is invalid. Received: " + tag);
                }
                return new BrandLayoutTitleWithDiscreteScrollViewBinding(bindingComponent, view);
            // Layout id 2131559075 maps to 210; (210 - 1) / 50 = 4.
            case 210:
                if (!"layout/ullu_layout_title_with_horizontal_scroll_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_layout_title_with_horizontal_scroll_view is invalid. Received: " + tag);
                }
                return new BrandLayoutTitleWithHorizontalScrollViewBinding(bindingComponent, view);
            // Layout id 2131559078 maps to 211, the highest id in the table; (211 - 1) / 50 = 4.
            case LAYOUT_BRANDROWSINGLESUBSCRIPTIONFEATURELAYOUT:
                if (!"layout/ullu_row_single_subscription_feature_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for brand_row_single_subscription_feature_layout is invalid. Received: " + tag);
                }
                return new BrandRowSingleSubscriptionFeatureLayoutBinding(bindingComponent, view);
            // Reached for 212 to 250 or any id outside this group; with the current table
            // getDataBinder never sends such an id here.
            default:
                return null;
        }
    }
}
