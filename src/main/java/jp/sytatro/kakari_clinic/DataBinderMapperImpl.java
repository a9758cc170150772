/*
 * Picks the data-binding class that wraps an inflated view, and converts between layout resource
 * ids, view tag strings and BR field names. getDataBinder first turns a layout resource id into a
 * local number from 1 to 148 through INTERNAL_LAYOUT_ID_LOOKUP. It then chooses one of three
 * helper switches by cutting that number into blocks of 50, checks the view's tag against the one
 * string expected for that layout, and constructs the binding. getLayoutId goes the other way,
 * from such a tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString gives the name of a BR id through InnerBrLookup. All four tables are static,
 * are filled once in static initializers and are only read afterwards; collectDependencies names
 * one more mapper for the caller to consult.
 */
package jp.sytatro.kakari_clinic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsA;

import app.databinding.PrescriptionAcceptDateBinding;
import app.databinding.ClinicInfoPromoteBinding;
import app.databinding.AccountDeleteFormBinding;
import app.databinding.ErrorFormBinding;
import app.databinding.ContentMenuBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.BackupBinding;
import app.databinding.ToolbarButtonBinding2;
import app.databinding.CameraPreviewBinding;
import app.databinding.CoordinatorButtonBinding;
import app.databinding.ClinicNoticeBinding;
import app.databinding.ClinicInformationBinding;
import app.databinding.MyMenuBinding2;
import app.databinding.CategoryBinding;
import app.databinding.MedicalRoomBinding;
import app.databinding.ConsultationTimeBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ContactFragmentBinding;
import app.databinding.MenuListBinding;
import app.databinding.ActivityImageUrlViewBinding;
import app.databinding.ActivityInsuranceCardConfirmBinding;
import app.databinding.InsuranceCardUploadBindingImpl;
import app.databinding.InsuranceCardUploadBinding2;
import app.databinding.LoginBinding2;
import app.databinding.MailSettingsBinding;
import app.databinding.CoordinatorLayoutBinding;
import app.databinding.MedicalReservationBinding;
import app.databinding.MessageInputBinding;
import app.databinding.PharmacySearchDetailBinding;
import app.databinding.DualFormBinding;
import app.databinding.ContentFormBinding;
import app.databinding.ScrollToolbarTextBinding;
import app.databinding.AppBarListBinding2;
import app.databinding.PaymentDetailBindingImpl2;
import app.databinding.ButtonScrollBinding;
import app.databinding.AppBarItemBinding;
import app.databinding.CreditCardEditBinding2;
import app.databinding.CreditCardBinding;
import app.databinding.AppBarViewPagerBinding;
import app.databinding.PharmacyMessageBinding;
import app.databinding.PrescriptionSearchBinding2;
import app.databinding.PrescriptionSearchBinding3;
import app.databinding.PrescriptionHistoryBindingImpl;
import app.databinding.PrescriptionHistoryDetailBinding;
import app.databinding.ActivityPrescriptionPharmacyDetailBinding;
import app.databinding.ActivityPrescriptionPharmacyEditBinding;
import app.databinding.ActivityPrescriptionPharmacySelectBinding;
import app.databinding.PrescriptionDetailBindingImpl;
import app.databinding.MireToDetailBinding;
import app.databinding.ImageListBindingImpl;
import app.databinding.ToolbarButtonsBinding;
import app.databinding.StatusDetailBinding;
import app.databinding.MainPagerBinding;
import app.databinding.RegisterUserBinding;
import app.databinding.MireToBinding;
import app.databinding.TripleActionBinding;
import app.databinding.MenuBinding;
import app.databinding.RegisterCompleteToolbarBinding;
import app.databinding.MailRegisterBinding;
import app.databinding.PatientDetailBinding;
import app.databinding.MedicalReservationConfirmationBinding;
import app.databinding.AppBarRecyclerMenuBinding;
import app.databinding.ReservationDetailBindingImpl;
import app.databinding.ReservationTypeBinding;
import app.databinding.ReservationDetailBinding;
import app.databinding.CoordinatorBinding;
import app.databinding.ExplanationBinding;
import app.databinding.ListGridBinding;
import app.databinding.TutorialBindingImpl;
import app.databinding.MainMenuBinding;
import app.databinding.UserEditBinding;
import app.databinding.AddUserFragmentBinding;
import app.databinding.VideoChatBinding2;
import app.databinding.WebViewBindingImpl;
import app.databinding.WebViewBindingImpl2;
import app.databinding.WebViewAuthBinding;
import app.databinding.WebViewBinding3;
import app.databinding.ScrollButtonsBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.MenuButtonsBinding;
import app.databinding.ScrollMenuBinding;
import app.databinding.ScrollButtonsBinding2;
import app.databinding.CalendarListBinding;
import app.databinding.ActionButtonsBinding2;
import app.databinding.ScrollButtonBinding;
import app.databinding.PatientSummaryBinding;
import app.databinding.ScrollTextButtonBinding;
import app.databinding.NumberPickerLayoutBinding;
import app.databinding.PickerDialogBinding2;
import app.databinding.ButtonPanelBinding2;
import app.databinding.ScrollFormBinding;
import app.databinding.NewArrivalsBinding;
import app.databinding.ReservationCardBinding;
import app.databinding.MyMenuBinding;
import app.databinding.FragmentMireToBinding;
import app.databinding.FragmentTutorial1Binding;
import app.databinding.FragmentTutorial2Binding;
import app.databinding.ListItemBindingImpl;
import app.databinding.EmptyConstraintBinding;
import app.databinding.ConsultationTimeBindingImpl;
import app.databinding.MailEditBinding;
import app.databinding.MapTextBinding2;
import app.databinding.TextLineBinding;
import app.databinding.ImageTextBinding;
import app.databinding.LabeledRowBinding;
import app.databinding.TitleLabelBinding;
import app.databinding.TextPairBinding;
import app.databinding.TitleBinding2;
import app.databinding.SingleButtonBinding;
import app.databinding.ActionButtonBinding2;
import app.databinding.ClinicItemBinding;
import app.databinding.UriImageLayoutBinding;
import app.databinding.AppointmentDateItemBinding;
import app.databinding.AnnouncementItemBinding;
import app.databinding.FavoriteClinicBinding;
import app.databinding.ClinicPromoteBinding;
import app.databinding.PharmacyDetailBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.ItemConsultationDayBinding;
import app.databinding.RoomNameBinding;
import app.databinding.ItemConsultationTimeBinding;
import app.databinding.ItemMedicalInterviewClinicBinding;
import app.databinding.MessageDetailBinding;
import app.databinding.OpeningTimeBindingImpl;
import app.databinding.PaymentItemBinding;
import app.databinding.PaymentDetailBindingImpl;
import app.databinding.FrameTextBinding;
import app.databinding.ReceiptFileBinding;
import app.databinding.PhotoBinding2;
import app.databinding.SingleLayoutBinding;
import app.databinding.PatientItemBinding;
import app.databinding.CardItemBinding;
import app.databinding.ClinicCardBinding;
import app.databinding.PatientItemBinding2;
import app.databinding.ReservationDetailBinding2;
import app.databinding.LabelBinding;
import app.databinding.FramedTextBinding;
import app.databinding.AppointmentTimeItemBinding;
import app.databinding.ButtonItemBinding;
import app.databinding.ReservationDetailBinding4;
import app.databinding.PharmacySearchItemBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.ItemSelectPrescriptionPharmacyBinding;
import app.databinding.BottomMenuItemBinding;
import app.databinding.LayoutProgressBarBinding;
import app.databinding.ProgressBarItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static tables. A layout belongs to
 * this mapper only when its resource id is a key of INTERNAL_LAYOUT_ID_LOOKUP. Adding one takes
 * four matching edits: a new constant, a put into that lookup, a case in the helper whose block
 * contains the constant, and a tag entry in InnerLayoutIdLookup using the same string the case
 * compares against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not listed here"; a layout numbered 0 could never be bound. Value 1
   * gives (1 - 1) / 50 = 0, the first block.
   */
  private static final int LAYOUT_ACTIVITYACCEPTDATESELECT = 1;

  /**
   * Consecutive values matter only through the block split: any value from 1 to 50 must have its
   * case in createActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYACCESS = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTDELETE = 3;

  private static final int LAYOUT_ACTIVITYADDCLINIC = 4;

  private static final int LAYOUT_ACTIVITYAUTHEDACCOUNTSETTING = 5;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONCODE = 6;

  private static final int LAYOUT_ACTIVITYBACKUP = 7;

  private static final int LAYOUT_ACTIVITYBACKUPCOMPLETE = 8;

  private static final int LAYOUT_ACTIVITYCAMERA = 9;

  private static final int LAYOUT_ACTIVITYCHANGEEMAILCOMPLETE = 10;

  private static final int LAYOUT_ACTIVITYCLINICNOTICE = 11;

  private static final int LAYOUT_ACTIVITYCLINICPROMOTE = 12;

  private static final int LAYOUT_ACTIVITYCLINICSETTING = 13;

  private static final int LAYOUT_ACTIVITYCONSULTATIONCATEGORY = 14;

  private static final int LAYOUT_ACTIVITYCONSULTATIONROOM = 15;

  private static final int LAYOUT_ACTIVITYCONSULTATIONWEEKLY = 16;

  private static final int LAYOUT_ACTIVITYCONTACTCOMPLETE = 17;

  private static final int LAYOUT_ACTIVITYCONTACTREQUEST = 18;

  private static final int LAYOUT_ACTIVITYGUESTACCOUNTSETTING = 19;

  private static final int LAYOUT_ACTIVITYIMAGEURLVIEW = 20;

  /**
   * Value 21 still falls in block 0, since (21 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYINSURANCECARDCONFIRM = 21;

  private static final int LAYOUT_ACTIVITYINSURANCECARDREGISTER = 22;

  private static final int LAYOUT_ACTIVITYINSURANCECARDUPLOAD = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMAILEDIT = 25;

  private static final int LAYOUT_ACTIVITYMEDICALINTERVIEWCLINICSELECT = 26;

  private static final int LAYOUT_ACTIVITYMEDICALRESERVATION = 27;

  private static final int LAYOUT_ACTIVITYMESSAGE = 28;

  private static final int LAYOUT_ACTIVITYNONAFFILIATEDPHARMACYDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPASSWORDEDIT = 30;

  private static final int LAYOUT_ACTIVITYPASSWORDRESET = 31;

  private static final int LAYOUT_ACTIVITYPASSWORDRESETCONFIRMATION = 32;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 33;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORYDETAIL = 34;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODACCOUNT = 35;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODCREDITCOMPLETE = 36;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODCREDITEDIT = 37;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODCREDITINFO = 38;

  private static final int LAYOUT_ACTIVITYPDFURLVIEW = 39;

  private static final int LAYOUT_ACTIVITYPHARMACYANNOUNCEMENTDETAIL = 40;

  private static final int LAYOUT_ACTIVITYPHARMACYSEARCH = 41;

  private static final int LAYOUT_ACTIVITYPLACESEARCH = 42;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONHISTORY = 43;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONHISTORYDETAIL = 44;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYDETAIL = 45;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYEDIT = 46;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYSELECT = 47;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSENDCOMPLETE = 48;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSENDDETAIL = 49;

  /**
   * Value 50 is the last one in block 0: (50 - 1) / 50 = 0 by integer division, so its case
   * belongs in createActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSENDIMAGELIST = 50;

  /**
   * Value 51 opens block 1: (51 - 1) / 50 = 1, so its case sits in createScreenBinding even though
   * its name continues the activity sequence.
   */
  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSENDIMAGESELECT = 51;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSENDPATIENTSELECT = 52;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSENDTUTORIAL = 53;

  private static final int LAYOUT_ACTIVITYREGISTERACCOUNT = 54;

  private static final int LAYOUT_ACTIVITYREGISTERACCOUNTCONFIRMATION = 55;

  private static final int LAYOUT_ACTIVITYREGISTERCLINIC = 56;

  private static final int LAYOUT_ACTIVITYREGISTERCLINICCHECKCODE = 57;

  private static final int LAYOUT_ACTIVITYREGISTERCOMPLETE = 58;

  private static final int LAYOUT_ACTIVITYREGISTERMAIL = 59;

  private static final int LAYOUT_ACTIVITYRESERVATIONCOMPLETE = 60;

  private static final int LAYOUT_ACTIVITYRESERVATIONCONFIRMATION = 61;

  private static final int LAYOUT_ACTIVITYRESERVATIONHISTORY = 62;

  private static final int LAYOUT_ACTIVITYRESERVATIONHISTORYDETAIL = 63;

  private static final int LAYOUT_ACTIVITYRESERVATIONTYPESELECT = 64;

  private static final int LAYOUT_ACTIVITYSELECTDOCTOR = 65;

  private static final int LAYOUT_ACTIVITYSPLASH = 66;

  private static final int LAYOUT_ACTIVITYTELEMEDICINEEXPLANATION = 67;

  private static final int LAYOUT_ACTIVITYTOP = 68;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 69;

  private static final int LAYOUT_ACTIVITYUNAUTHEDACCOUNTSETTING = 70;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 71;

  private static final int LAYOUT_ACTIVITYUSERREGISTER = 72;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 73;

  private static final int LAYOUT_ACTIVITYWEBIMAGEVIEW = 74;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 75;

  private static final int LAYOUT_ACTIVITYWEBVIEWAUTH = 76;

  private static final int LAYOUT_ACTIVITYWEBVIEWMEDICALINTERVIEW = 77;

  /**
   * The dialog constants continue the same numbering without a gap; value 78 gives (78 - 1) / 50 =
   * 1 and is handled by createScreenBinding.
   */
  private static final int LAYOUT_DIALOGACCEPTPUSHNOTIFICATION = 78;

  private static final int LAYOUT_DIALOGCONSULTATIONCATEGORYCAUTION = 79;

  private static final int LAYOUT_DIALOGEDITTELNUMBER = 80;

  private static final int LAYOUT_DIALOGINPUTWEIGHT = 81;

  private static final int LAYOUT_DIALOGMEDICALINTERVIEWCAUTION = 82;

  private static final int LAYOUT_DIALOGMEDICALRESERVATIONCALENDAR = 83;

  private static final int LAYOUT_DIALOGPOLICYAGREEMENT = 84;

  private static final int LAYOUT_DIALOGPRESCRIPTIONINVALIDACCEPTDATE = 85;

  private static final int LAYOUT_DIALOGPRESCRIPTIONPHAARMACY = 86;

  private static final int LAYOUT_DIALOGRESENDAUTHENTICATIONCODE = 87;

  private static final int LAYOUT_DIALOGSELECTBIRTHDAY = 88;

  private static final int LAYOUT_DIALOGSELECTEXPIREDATE = 89;

  private static final int LAYOUT_DIALOGSELECTRADIOBUTTON = 90;

  private static final int LAYOUT_DIALOGSUPPORTELECTRONICPRESCRIPTION = 91;

  /**
   * Value 92 gives (92 - 1) / 50 = 1, so the fragment layouts share createScreenBinding with the
   * later activities and dialogs.
   */
  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 92;

  private static final int LAYOUT_FRAGMENTCLINICINFORMATION = 93;

  private static final int LAYOUT_FRAGMENTMYPAGE = 94;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONSEND = 95;

  private static final int LAYOUT_FRAGMENTTUTORIAL1 = 96;

  private static final int LAYOUT_FRAGMENTTUTORIAL2 = 97;

  private static final int LAYOUT_FRAGMENTTUTORIAL4 = 98;

  private static final int LAYOUT_INCLUDECAMERAFRAME = 99;

  /**
   * Value 100 is the last one in block 1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_INCLUDEDAYOFWEEK = 100;

  /**
   * Value 101 opens block 2: (101 - 1) / 50 = 2, so this layout and every later one are handled by
   * createItemBinding.
   */
  private static final int LAYOUT_INCLUDEEDITITEM = 101;

  private static final int LAYOUT_INCLUDEERRORMESSAGES = 102;

  private static final int LAYOUT_INCLUDEHEADER = 103;

  private static final int LAYOUT_INCLUDEMYMENUHEADER = 104;

  private static final int LAYOUT_INCLUDEMYMENUITEM = 105;

  private static final int LAYOUT_INCLUDETEXTARROWITEM = 106;

  private static final int LAYOUT_INCLUDETEXTDISABLEITEM = 107;

  private static final int LAYOUT_INCLUDETEXTITEM = 108;

  private static final int LAYOUT_ITEMACCEPTDATE = 109;

  private static final int LAYOUT_ITEMACCEPTTIME = 110;

  private static final int LAYOUT_ITEMANNOUNCEMENT = 111;

  private static final int LAYOUT_ITEMBITMAPLIST = 112;

  private static final int LAYOUT_ITEMCALENDAR = 113;

  private static final int LAYOUT_ITEMCLINICANNOUNCEMENT = 114;

  private static final int LAYOUT_ITEMCLINICINFORMATION = 115;

  private static final int LAYOUT_ITEMCLINICPROMOTE = 116;

  private static final int LAYOUT_ITEMCONNECTEDPHARMACY = 117;

  private static final int LAYOUT_ITEMCONSULTATIONCATEGORY = 118;

  private static final int LAYOUT_ITEMCONSULTATIONDAY = 119;

  private static final int LAYOUT_ITEMCONSULTATIONROOM = 120;

  private static final int LAYOUT_ITEMCONSULTATIONTIME = 121;

  private static final int LAYOUT_ITEMMEDICALINTERVIEWCLINIC = 122;

  private static final int LAYOUT_ITEMMESSAGELIST = 123;

  private static final int LAYOUT_ITEMOPENINGTIME = 124;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 125;

  private static final int LAYOUT_ITEMPAYMENTHISTORYDETAIL = 126;

  private static final int LAYOUT_ITEMPAYMENTHISTORYHEADER = 127;

  private static final int LAYOUT_ITEMPAYMENTHISTORYRECEIPT = 128;

  private static final int LAYOUT_ITEMPDFPAGE = 129;

  private static final int LAYOUT_ITEMPOWEREDBYGOOGLEFOOTER = 130;

  private static final int LAYOUT_ITEMPRESCRIPTIONCAPTURE = 131;

  private static final int LAYOUT_ITEMPRESCRIPTIONHISTORY = 132;

  private static final int LAYOUT_ITEMPRESCRIPTIONHISTORYPRESCRIPTION = 133;

  private static final int LAYOUT_ITEMPRESCRIPTIONSENDPATIENT = 134;

  private static final int LAYOUT_ITEMRESERVATIONHISTORY = 135;

  private static final int LAYOUT_ITEMRESERVATIONHOUR = 136;

  private static final int LAYOUT_ITEMRESERVATIONMINUTE = 137;

  private static final int LAYOUT_ITEMRESERVATIONSELL = 138;

  private static final int LAYOUT_ITEMRESERVATIONTYPEITEM = 139;

  private static final int LAYOUT_ITEMROOM = 140;

  private static final int LAYOUT_ITEMSEARCHPHARMACY = 141;

  private static final int LAYOUT_ITEMSEARCHPLACE = 142;

  private static final int LAYOUT_ITEMSELECTDOCTOR = 143;

  private static final int LAYOUT_ITEMSELECTPATIENT = 144;

  private static final int LAYOUT_ITEMSELECTPRESCRIPTIONPHARMACY = 145;

  private static final int LAYOUT_ITEMTOPBUTTONNAVIGATION = 146;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 147;

  /**
   * Value 148 is the highest: (148 - 1) / 50 = 2. A new layout numbered 149 or 150 would still
   * land in block 2, but 151 gives block 3, for which getDataBinder has no branch.
   */
  private static final int LAYOUT_PROGRESSBARITEM = 148;

  /**
   * Keys are layout resource ids from ResourceIdsA and values are the local constants above. Its
   * initial capacity of 148 equals the number of puts in the static block below, so the backing
   * arrays do not need to grow while it is filled. A get with an unknown id yields 0, which
   * getDataBinder treats as absent.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(148);

  static {
    // Each constant from 1 to 148 is put exactly once, in ascending order. A layout left out here
    // makes getDataBinder return null for it even if its case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_accept_date_select, LAYOUT_ACTIVITYACCEPTDATESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_access, LAYOUT_ACTIVITYACCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_account_delete, LAYOUT_ACTIVITYACCOUNTDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_add_clinic, LAYOUT_ACTIVITYADDCLINIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_authed_account_setting, LAYOUT_ACTIVITYAUTHEDACCOUNTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_authentication_code, LAYOUT_ACTIVITYAUTHENTICATIONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_backup, LAYOUT_ACTIVITYBACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_backup_complete, LAYOUT_ACTIVITYBACKUPCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_change_email_complete, LAYOUT_ACTIVITYCHANGEEMAILCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_clinic_notice, LAYOUT_ACTIVITYCLINICNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_clinic_promote, LAYOUT_ACTIVITYCLINICPROMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_clinic_setting, LAYOUT_ACTIVITYCLINICSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_consultation_category, LAYOUT_ACTIVITYCONSULTATIONCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_consultation_room, LAYOUT_ACTIVITYCONSULTATIONROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_consultation_weekly, LAYOUT_ACTIVITYCONSULTATIONWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_contact_complete, LAYOUT_ACTIVITYCONTACTCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_contact_request, LAYOUT_ACTIVITYCONTACTREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_guest_account_setting, LAYOUT_ACTIVITYGUESTACCOUNTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_image_url_view, LAYOUT_ACTIVITYIMAGEURLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_insurance_card_confirm, LAYOUT_ACTIVITYINSURANCECARDCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_insurance_card_register, LAYOUT_ACTIVITYINSURANCECARDREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_insurance_card_upload, LAYOUT_ACTIVITYINSURANCECARDUPLOAD);
        // Worked case: the activity_login resource id maps to 24, and (24 - 1) / 50 = 0 sends it
        // to createActivityBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_mail_edit, LAYOUT_ACTIVITYMAILEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_medical_interview_clinic_select, LAYOUT_ACTIVITYMEDICALINTERVIEWCLINICSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_medical_reservation, LAYOUT_ACTIVITYMEDICALRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_non_affiliated_pharmacy_detail, LAYOUT_ACTIVITYNONAFFILIATEDPHARMACYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_password_edit, LAYOUT_ACTIVITYPASSWORDEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_password_reset, LAYOUT_ACTIVITYPASSWORDRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_password_reset_confirmation, LAYOUT_ACTIVITYPASSWORDRESETCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_payment_history_detail, LAYOUT_ACTIVITYPAYMENTHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_payment_method_account, LAYOUT_ACTIVITYPAYMENTMETHODACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_payment_method_credit_complete, LAYOUT_ACTIVITYPAYMENTMETHODCREDITCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_payment_method_credit_edit, LAYOUT_ACTIVITYPAYMENTMETHODCREDITEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_payment_method_credit_info, LAYOUT_ACTIVITYPAYMENTMETHODCREDITINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_pdf_url_view, LAYOUT_ACTIVITYPDFURLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_pharmacy_announcement_detail, LAYOUT_ACTIVITYPHARMACYANNOUNCEMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_pharmacy_search, LAYOUT_ACTIVITYPHARMACYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_place_search, LAYOUT_ACTIVITYPLACESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_history, LAYOUT_ACTIVITYPRESCRIPTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_history_detail, LAYOUT_ACTIVITYPRESCRIPTIONHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_pharmacy_detail, LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_pharmacy_edit, LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_pharmacy_select, LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_send_complete, LAYOUT_ACTIVITYPRESCRIPTIONSENDCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_send_detail, LAYOUT_ACTIVITYPRESCRIPTIONSENDDETAIL);
        // The activity_prescription_send_image_list id maps to 50, the last number routed to
        // createActivityBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_send_image_list, LAYOUT_ACTIVITYPRESCRIPTIONSENDIMAGELIST);
        // The next id maps to 51, and (51 - 1) / 50 = 1 routes it to createScreenBinding; the
        // block changes here although both layouts belong to the same group of names.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_send_image_select, LAYOUT_ACTIVITYPRESCRIPTIONSENDIMAGESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_send_patient_select, LAYOUT_ACTIVITYPRESCRIPTIONSENDPATIENTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_prescription_send_tutorial, LAYOUT_ACTIVITYPRESCRIPTIONSENDTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_register_account, LAYOUT_ACTIVITYREGISTERACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_register_account_confirmation, LAYOUT_ACTIVITYREGISTERACCOUNTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_register_clinic, LAYOUT_ACTIVITYREGISTERCLINIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_register_clinic_check_code, LAYOUT_ACTIVITYREGISTERCLINICCHECKCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_register_complete, LAYOUT_ACTIVITYREGISTERCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_register_mail, LAYOUT_ACTIVITYREGISTERMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_reservation_complete, LAYOUT_ACTIVITYRESERVATIONCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_reservation_confirmation, LAYOUT_ACTIVITYRESERVATIONCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_reservation_history, LAYOUT_ACTIVITYRESERVATIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_reservation_history_detail, LAYOUT_ACTIVITYRESERVATIONHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_reservation_type_select, LAYOUT_ACTIVITYRESERVATIONTYPESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_select_doctor, LAYOUT_ACTIVITYSELECTDOCTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_telemedicine_explanation, LAYOUT_ACTIVITYTELEMEDICINEEXPLANATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_top, LAYOUT_ACTIVITYTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_unauthed_account_setting, LAYOUT_ACTIVITYUNAUTHEDACCOUNTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_user_register, LAYOUT_ACTIVITYUSERREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_web_image_view, LAYOUT_ACTIVITYWEBIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_web_view_auth, LAYOUT_ACTIVITYWEBVIEWAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.activity_web_view_medical_interview, LAYOUT_ACTIVITYWEBVIEWMEDICALINTERVIEW);
        // The first dialog id maps to 78, which is still block 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_accept_push_notification, LAYOUT_DIALOGACCEPTPUSHNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_consultation_category_caution, LAYOUT_DIALOGCONSULTATIONCATEGORYCAUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_edit_tel_number, LAYOUT_DIALOGEDITTELNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_input_weight, LAYOUT_DIALOGINPUTWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_medical_interview_caution, LAYOUT_DIALOGMEDICALINTERVIEWCAUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_medical_reservation_calendar, LAYOUT_DIALOGMEDICALRESERVATIONCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_policy_agreement, LAYOUT_DIALOGPOLICYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_prescription_invalid_accept_date, LAYOUT_DIALOGPRESCRIPTIONINVALIDACCEPTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_prescription_phaarmacy, LAYOUT_DIALOGPRESCRIPTIONPHAARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_resend_authentication_code, LAYOUT_DIALOGRESENDAUTHENTICATIONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_select_birthday, LAYOUT_DIALOGSELECTBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_select_expire_date, LAYOUT_DIALOGSELECTEXPIREDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_select_radio_button, LAYOUT_DIALOGSELECTRADIOBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.dialog_support_electronic_prescription, LAYOUT_DIALOGSUPPORTELECTRONICPRESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_clinic_information, LAYOUT_FRAGMENTCLINICINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_prescription_send, LAYOUT_FRAGMENTPRESCRIPTIONSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_tutorial1, LAYOUT_FRAGMENTTUTORIAL1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_tutorial2, LAYOUT_FRAGMENTTUTORIAL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.fragment_tutorial4, LAYOUT_FRAGMENTTUTORIAL4);
        // The include_camera_frame id maps to 99, and (99 - 1) / 50 = 1 keeps it in
        // createScreenBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_camera_frame, LAYOUT_INCLUDECAMERAFRAME);
        // The include_day_of_week id maps to 100, the last number of block 1, so this include
        // layout is served by createScreenBinding and not by createItemBinding like the other
        // include layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_day_of_week, LAYOUT_INCLUDEDAYOFWEEK);
        // The include_edit_item id maps to 101, the first number for createItemBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_edit_item, LAYOUT_INCLUDEEDITITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_error_messages, LAYOUT_INCLUDEERRORMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_header, LAYOUT_INCLUDEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_my_menu_header, LAYOUT_INCLUDEMYMENUHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_my_menu_item, LAYOUT_INCLUDEMYMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_text_arrow_item, LAYOUT_INCLUDETEXTARROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_text_disable_item, LAYOUT_INCLUDETEXTDISABLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.include_text_item, LAYOUT_INCLUDETEXTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_accept_date, LAYOUT_ITEMACCEPTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_accept_time, LAYOUT_ITEMACCEPTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_bitmap_list, LAYOUT_ITEMBITMAPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_calendar, LAYOUT_ITEMCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_clinic_announcement, LAYOUT_ITEMCLINICANNOUNCEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_clinic_information, LAYOUT_ITEMCLINICINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_clinic_promote, LAYOUT_ITEMCLINICPROMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_connected_pharmacy, LAYOUT_ITEMCONNECTEDPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_consultation_category, LAYOUT_ITEMCONSULTATIONCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_consultation_day, LAYOUT_ITEMCONSULTATIONDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_consultation_room, LAYOUT_ITEMCONSULTATIONROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_consultation_time, LAYOUT_ITEMCONSULTATIONTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_medical_interview_clinic, LAYOUT_ITEMMEDICALINTERVIEWCLINIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_message_list, LAYOUT_ITEMMESSAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_opening_time, LAYOUT_ITEMOPENINGTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_payment_history_detail, LAYOUT_ITEMPAYMENTHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_payment_history_header, LAYOUT_ITEMPAYMENTHISTORYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_payment_history_receipt, LAYOUT_ITEMPAYMENTHISTORYRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_pdf_page, LAYOUT_ITEMPDFPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_powered_by_google_footer, LAYOUT_ITEMPOWEREDBYGOOGLEFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_prescription_capture, LAYOUT_ITEMPRESCRIPTIONCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_prescription_history, LAYOUT_ITEMPRESCRIPTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_prescription_history_prescription, LAYOUT_ITEMPRESCRIPTIONHISTORYPRESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_prescription_send_patient, LAYOUT_ITEMPRESCRIPTIONSENDPATIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_reservation_history, LAYOUT_ITEMRESERVATIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_reservation_hour, LAYOUT_ITEMRESERVATIONHOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_reservation_minute, LAYOUT_ITEMRESERVATIONMINUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_reservation_sell, LAYOUT_ITEMRESERVATIONSELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_reservation_type_item, LAYOUT_ITEMRESERVATIONTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_room, LAYOUT_ITEMROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_search_pharmacy, LAYOUT_ITEMSEARCHPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_search_place, LAYOUT_ITEMSEARCHPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_select_doctor, LAYOUT_ITEMSELECTDOCTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_select_patient, LAYOUT_ITEMSELECTPATIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_select_prescription_pharmacy, LAYOUT_ITEMSELECTPRESCRIPTIONPHARMACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.item_top_button_navigation, LAYOUT_ITEMTOPBUTTONNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
        // The last put: progress_bar_item maps to 148, and (148 - 1) / 50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsA.progress_bar_item, LAYOUT_PROGRESSBARITEM);
  }

  /**
   * Returns a new list holding one mapper, the one from the data-binding library's baseAdapters
   * package, so the caller can consult it as well for ids this class does not list. The list is
   * built fresh on each call with capacity 1 for its one element, so changes a caller makes to it
   * do not reach this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view in three steps: local number lookup, tag check,
   * block dispatch. A layout id that is not listed yields null rather than an exception, so the
   * caller can go on to other mappers, such as the one from collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unlisted layoutId comes back as 0, SparseIntArray's default, and a listed one as its
    // constant in 1..148.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the constants start at 1, this test alone decides whether the layout belongs to this
    // mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to whichever helper runs, where it is compared with a
      // single expected string.
      final Object tag = view.getTag();
      // For any listed layout, a view without a tag fails here with a RuntimeException before any
      // helper runs; a tag that is present but different fails later with the helper's
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one helper per block
      int block = (localizedLayoutId - 1) / 50;
      // Each helper's switch holds only its own block's constants. A constant written into the
      // wrong helper would reach that helper's final return null instead of failing loudly, so new
      // cases must go by block.
      if (block == 0) {
        return createActivityBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block 1 covers constants 51..100, from activity_prescription_send_image_select through
      // include_day_of_week.
      if (block == 1) {
        return createScreenBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block 2 covers constants 101..148, from include_edit_item through progress_bar_item.
      if (block == 2) {
        return createItemBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not listed, or when the block number is none of 0, 1 or 2; a
    // null from a helper is returned above and never gets here.
    return null;
  }

  /**
   * Variant for layouts handed over as several root views. For a listed layout it requires the
   * first view to carry a tag, throwing the same RuntimeException as the single-view form if not.
   * Every path ends in return null, so callers get a binding only from the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unlisted layouts and for listed ones whose first view has a tag.
    return null;
  }

  /**
   * Builds bindings for constants 1 to 50, block 0. Each case accepts exactly one tag string, the
   * same string InnerLayoutIdLookup maps back to that layout's resource id, and wraps the view
   * together with the given component. Any other tag throws IllegalArgumentException whose message
   * includes the received tag, so a view inflated from a different layout is reported instead of
   * being wrapped by the wrong class.
   */
  private ViewDataBinding createActivityBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // To find the class that serves a layout, search for the layout's constant; the class name
    // alone does not identify it. For example, activity_access is served by
    // ClinicInfoPromoteBinding and activity_clinic_promote by ClinicInformationBinding.
    switch(localizedLayoutId) {
      // Constant 1, (1 - 1) / 50 = 0. Because the literal's equals is called with the tag as
      // argument, a tag that is not a String simply compares false and reaches the throw.
      case  LAYOUT_ACTIVITYACCEPTDATESELECT: {
        if ("layout/activity_accept_date_select_0".equals(tag)) {
          return new PrescriptionAcceptDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_accept_date_select is invalid. Received: " + tag);
      }
      // Constant 2. ClinicInfoPromoteBinding here is a different class from ClinicPromoteBinding,
      // which serves item_clinic_promote (116) in createItemBinding.
      case  LAYOUT_ACTIVITYACCESS: {
        if ("layout/activity_access_0".equals(tag)) {
          return new ClinicInfoPromoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_access is invalid. Received: " + tag);
      }
      // Constant 3. The exception message uses the layout's resource name, not the Java constant
      // name.
      case  LAYOUT_ACTIVITYACCOUNTDELETE: {
        if ("layout/activity_account_delete_0".equals(tag)) {
          return new AccountDeleteFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_delete is invalid. Received: " + tag);
      }
      // Constant 4; activity_add_clinic is served by ErrorFormBinding.
      case  LAYOUT_ACTIVITYADDCLINIC: {
        if ("layout/activity_add_clinic_0".equals(tag)) {
          return new ErrorFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_clinic is invalid. Received: " + tag);
      }
      // Constant 5, the authenticated variant; the unauthenticated and guest account-setting
      // layouts (70 and 19) have their own cases and binding classes.
      case  LAYOUT_ACTIVITYAUTHEDACCOUNTSETTING: {
        if ("layout/activity_authed_account_setting_0".equals(tag)) {
          return new ContentMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authed_account_setting is invalid. Received: " + tag);
      }
      // Constant 6; activity_authentication_code is served by RegisterFormBinding.
      case  LAYOUT_ACTIVITYAUTHENTICATIONCODE: {
        if ("layout/activity_authentication_code_0".equals(tag)) {
          return new RegisterFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_code is invalid. Received: " + tag);
      }
      // Constant 7, with activity_backup_complete next at 8; each has its own tag and class.
      case  LAYOUT_ACTIVITYBACKUP: {
        if ("layout/activity_backup_0".equals(tag)) {
          return new BackupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
      }
      // Constant 8, served by ToolbarButtonBinding2, which differs from ToolbarButtonsBinding used
      // for constant 51.
      case  LAYOUT_ACTIVITYBACKUPCOMPLETE: {
        if ("layout/activity_backup_complete_0".equals(tag)) {
          return new ToolbarButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_complete is invalid. Received: " + tag);
      }
      // Constant 9, the example traced in the overview: the resource id maps to 9, (9 - 1) / 50 =
      // 0, and the tag check leads to CameraPreviewBinding.
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new CameraPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      // Constant 10, served by CoordinatorButtonBinding, which is separate from CoordinatorBinding
      // (66) and CoordinatorLayoutBinding (26).
      case  LAYOUT_ACTIVITYCHANGEEMAILCOMPLETE: {
        if ("layout/activity_change_email_complete_0".equals(tag)) {
          return new CoordinatorButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_email_complete is invalid. Received: " + tag);
      }
      // Constant 11; the notice layout's class and its tag both follow the resource name.
      case  LAYOUT_ACTIVITYCLINICNOTICE: {
        if ("layout/activity_clinic_notice_0".equals(tag)) {
          return new ClinicNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clinic_notice is invalid. Received: " + tag);
      }
      // Constant 12. ClinicInformationBinding serves this activity, while the
      // fragment_clinic_information layout (93) uses ReservationCardBinding.
      case  LAYOUT_ACTIVITYCLINICPROMOTE: {
        if ("layout/activity_clinic_promote_0".equals(tag)) {
          return new ClinicInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clinic_promote is invalid. Received: " + tag);
      }
      // Constant 13, served by MyMenuBinding2; MyMenuBinding without the suffix serves
      // fragment_my_page (94).
      case  LAYOUT_ACTIVITYCLINICSETTING: {
        if ("layout/activity_clinic_setting_0".equals(tag)) {
          return new MyMenuBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clinic_setting is invalid. Received: " + tag);
      }
      // Constant 14, served by CategoryBinding; the list item for the same topic,
      // item_consultation_category (118), uses CategoryItemBinding.
      case  LAYOUT_ACTIVITYCONSULTATIONCATEGORY: {
        if ("layout/activity_consultation_category_0".equals(tag)) {
          return new CategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consultation_category is invalid. Received: " + tag);
      }
      // Constant 15, served by MedicalRoomBinding; item_consultation_room (120) uses
      // RoomNameBinding.
      case  LAYOUT_ACTIVITYCONSULTATIONROOM: {
        if ("layout/activity_consultation_room_0".equals(tag)) {
          return new MedicalRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consultation_room is invalid. Received: " + tag);
      }
      // Constant 16, served by ConsultationTimeBinding, a different class from
      // ConsultationTimeBindingImpl (100) and ItemConsultationTimeBinding (121).
      case  LAYOUT_ACTIVITYCONSULTATIONWEEKLY: {
        if ("layout/activity_consultation_weekly_0".equals(tag)) {
          return new ConsultationTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consultation_weekly is invalid. Received: " + tag);
      }
      // Constant 17; ToolbarBinding here is separate from RegisterCompleteToolbarBinding (58).
      case  LAYOUT_ACTIVITYCONTACTCOMPLETE: {
        if ("layout/activity_contact_complete_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_complete is invalid. Received: " + tag);
      }
      // Constant 18, still block 0 since 17 / 50 = 0.
      case  LAYOUT_ACTIVITYCONTACTREQUEST: {
        if ("layout/activity_contact_request_0".equals(tag)) {
          return new ContactFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_request is invalid. Received: " + tag);
      }
      // Constant 19, served by MenuListBinding.
      case  LAYOUT_ACTIVITYGUESTACCOUNTSETTING: {
        if ("layout/activity_guest_account_setting_0".equals(tag)) {
          return new MenuListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guest_account_setting is invalid. Received: " + tag);
      }
      // Constant 20; the binding class mirrors the resource name here.
      case  LAYOUT_ACTIVITYIMAGEURLVIEW: {
        if ("layout/activity_image_url_view_0".equals(tag)) {
          return new ActivityImageUrlViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_url_view is invalid. Received: " + tag);
      }
      // Constant 21, ActivityInsuranceCardConfirmBinding.
      case  LAYOUT_ACTIVITYINSURANCECARDCONFIRM: {
        if ("layout/activity_insurance_card_confirm_0".equals(tag)) {
          return new ActivityInsuranceCardConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_card_confirm is invalid. Received: " + tag);
      }
      // Constant 22. InsuranceCardUploadBindingImpl serves the register layout, while
      // InsuranceCardUploadBinding2 serves the upload layout in the next case, so the two similar
      // names do not share a layout.
      case  LAYOUT_ACTIVITYINSURANCECARDREGISTER: {
        if ("layout/activity_insurance_card_register_0".equals(tag)) {
          return new InsuranceCardUploadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_card_register is invalid. Received: " + tag);
      }
      // Constant 23, served by InsuranceCardUploadBinding2.
      case  LAYOUT_ACTIVITYINSURANCECARDUPLOAD: {
        if ("layout/activity_insurance_card_upload_0".equals(tag)) {
          return new InsuranceCardUploadBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_card_upload is invalid. Received: " + tag);
      }
      // Constant 24; (24 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Constant 25. MailSettingsBinding serves this activity, while include_edit_item (101) uses
      // MailEditBinding and activity_register_mail (59) uses MailRegisterBinding.
      case  LAYOUT_ACTIVITYMAILEDIT: {
        if ("layout/activity_mail_edit_0".equals(tag)) {
          return new MailSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mail_edit is invalid. Received: " + tag);
      }
      // Constant 26, served by CoordinatorLayoutBinding.
      case  LAYOUT_ACTIVITYMEDICALINTERVIEWCLINICSELECT: {
        if ("layout/activity_medical_interview_clinic_select_0".equals(tag)) {
          return new CoordinatorLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medical_interview_clinic_select is invalid. Received: " + tag);
      }
      // Constant 27. MedicalReservationBinding serves this layout; the confirmation screen (61)
      // uses MedicalReservationConfirmationBinding.
      case  LAYOUT_ACTIVITYMEDICALRESERVATION: {
        if ("layout/activity_medical_reservation_0".equals(tag)) {
          return new MedicalReservationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medical_reservation is invalid. Received: " + tag);
      }
      // Constant 28, served by MessageInputBinding; the list item item_message_list (123) uses
      // MessageDetailBinding.
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new MessageInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      // Constant 29, served by PharmacySearchDetailBinding, distinct from PharmacyDetailBinding
      // used by item_connected_pharmacy (117).
      case  LAYOUT_ACTIVITYNONAFFILIATEDPHARMACYDETAIL: {
        if ("layout/activity_non_affiliated_pharmacy_detail_0".equals(tag)) {
          return new PharmacySearchDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_affiliated_pharmacy_detail is invalid. Received: " + tag);
      }
      // Constant 30, served by DualFormBinding.
      case  LAYOUT_ACTIVITYPASSWORDEDIT: {
        if ("layout/activity_password_edit_0".equals(tag)) {
          return new DualFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_edit is invalid. Received: " + tag);
      }
      // Constant 31, served by ContentFormBinding.
      case  LAYOUT_ACTIVITYPASSWORDRESET: {
        if ("layout/activity_password_reset_0".equals(tag)) {
          return new ContentFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
      }
      // Constant 32, served by ScrollToolbarTextBinding.
      case  LAYOUT_ACTIVITYPASSWORDRESETCONFIRMATION: {
        if ("layout/activity_password_reset_confirmation_0".equals(tag)) {
          return new ScrollToolbarTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_reset_confirmation is invalid. Received: " + tag);
      }
      // Constant 33, served by AppBarListBinding2.
      case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
        if ("layout/activity_payment_history_0".equals(tag)) {
          return new AppBarListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
      }
      // Constant 34. PaymentDetailBindingImpl2 serves this activity, and PaymentDetailBindingImpl
      // serves item_payment_history_detail (126); the suffix is the only thing telling them apart.
      case  LAYOUT_ACTIVITYPAYMENTHISTORYDETAIL: {
        if ("layout/activity_payment_history_detail_0".equals(tag)) {
          return new PaymentDetailBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_history_detail is invalid. Received: " + tag);
      }
      // Constant 35, served by ButtonScrollBinding.
      case  LAYOUT_ACTIVITYPAYMENTMETHODACCOUNT: {
        if ("layout/activity_payment_method_account_0".equals(tag)) {
          return new ButtonScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_account is invalid. Received: " + tag);
      }
      // Constant 36, served by AppBarItemBinding.
      case  LAYOUT_ACTIVITYPAYMENTMETHODCREDITCOMPLETE: {
        if ("layout/activity_payment_method_credit_complete_0".equals(tag)) {
          return new AppBarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_credit_complete is invalid. Received: " + tag);
      }
      // Constant 37, served by CreditCardEditBinding2.
      case  LAYOUT_ACTIVITYPAYMENTMETHODCREDITEDIT: {
        if ("layout/activity_payment_method_credit_edit_0".equals(tag)) {
          return new CreditCardEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_credit_edit is invalid. Received: " + tag);
      }
      // Constant 38, served by CreditCardBinding.
      case  LAYOUT_ACTIVITYPAYMENTMETHODCREDITINFO: {
        if ("layout/activity_payment_method_credit_info_0".equals(tag)) {
          return new CreditCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_credit_info is invalid. Received: " + tag);
      }
      // Constant 39, served by AppBarViewPagerBinding.
      case  LAYOUT_ACTIVITYPDFURLVIEW: {
        if ("layout/activity_pdf_url_view_0".equals(tag)) {
          return new AppBarViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_url_view is invalid. Received: " + tag);
      }
      // Constant 40, served by PharmacyMessageBinding.
      case  LAYOUT_ACTIVITYPHARMACYANNOUNCEMENTDETAIL: {
        if ("layout/activity_pharmacy_announcement_detail_0".equals(tag)) {
          return new PharmacyMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pharmacy_announcement_detail is invalid. Received: " + tag);
      }
      // Constant 41. PrescriptionSearchBinding2 serves this layout and PrescriptionSearchBinding3
      // the place search in the next case.
      case  LAYOUT_ACTIVITYPHARMACYSEARCH: {
        if ("layout/activity_pharmacy_search_0".equals(tag)) {
          return new PrescriptionSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pharmacy_search is invalid. Received: " + tag);
      }
      // Constant 42, served by PrescriptionSearchBinding3.
      case  LAYOUT_ACTIVITYPLACESEARCH: {
        if ("layout/activity_place_search_0".equals(tag)) {
          return new PrescriptionSearchBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
      }
      // Constant 43, served by PrescriptionHistoryBindingImpl; the list item
      // item_prescription_history (132) uses CardItemBinding.
      case  LAYOUT_ACTIVITYPRESCRIPTIONHISTORY: {
        if ("layout/activity_prescription_history_0".equals(tag)) {
          return new PrescriptionHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_history is invalid. Received: " + tag);
      }
      // Constant 44, PrescriptionHistoryDetailBinding.
      case  LAYOUT_ACTIVITYPRESCRIPTIONHISTORYDETAIL: {
        if ("layout/activity_prescription_history_detail_0".equals(tag)) {
          return new PrescriptionHistoryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_history_detail is invalid. Received: " + tag);
      }
      // Constant 45, the first of three prescription-pharmacy activities (45 to 47) whose class
      // names follow their resource names.
      case  LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYDETAIL: {
        if ("layout/activity_prescription_pharmacy_detail_0".equals(tag)) {
          return new ActivityPrescriptionPharmacyDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_pharmacy_detail is invalid. Received: " + tag);
      }
      // Constant 46.
      case  LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYEDIT: {
        if ("layout/activity_prescription_pharmacy_edit_0".equals(tag)) {
          return new ActivityPrescriptionPharmacyEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_pharmacy_edit is invalid. Received: " + tag);
      }
      // Constant 47; the list item for the same selection, item_select_prescription_pharmacy
      // (145), is built in createItemBinding.
      case  LAYOUT_ACTIVITYPRESCRIPTIONPHARMACYSELECT: {
        if ("layout/activity_prescription_pharmacy_select_0".equals(tag)) {
          return new ActivityPrescriptionPharmacySelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_pharmacy_select is invalid. Received: " + tag);
      }
      // Constant 48, served by PrescriptionDetailBindingImpl.
      case  LAYOUT_ACTIVITYPRESCRIPTIONSENDCOMPLETE: {
        if ("layout/activity_prescription_send_complete_0".equals(tag)) {
          return new PrescriptionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_send_complete is invalid. Received: " + tag);
      }
      // Constant 49, served by MireToDetailBinding; MireToBinding (55) and FragmentMireToBinding
      // (95) are separate classes for other layouts.
      case  LAYOUT_ACTIVITYPRESCRIPTIONSENDDETAIL: {
        if ("layout/activity_prescription_send_detail_0".equals(tag)) {
          return new MireToDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_send_detail is invalid. Received: " + tag);
      }
      // Constant 50, the last case of this switch, since (50 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYPRESCRIPTIONSENDIMAGELIST: {
        if ("layout/activity_prescription_send_image_list_0".equals(tag)) {
          return new ImageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_send_image_list is invalid. Received: " + tag);
      }
    }
    // Reached only if a constant from another block is passed in; getDataBinder picks this helper
    // by block, so it does not pass one.
    return null;
  }

  /**
   * Builds bindings for constants 51 to 100, block 1: the rest of the activity layouts, all
   * dialogs, the fragments and the first two include layouts. The tag check and the
   * IllegalArgumentException follow the same rule as in createActivityBinding.
   */
  private ViewDataBinding createScreenBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // The grouping follows the number only, so activity, dialog, fragment and include layouts are
    // mixed in this switch.
    switch(localizedLayoutId) {
      // Constant 51, the first of block 1: (51 - 1) / 50 = 1. Served by ToolbarButtonsBinding, not
      // the singular ToolbarButtonBinding2 of constant 8.
      case  LAYOUT_ACTIVITYPRESCRIPTIONSENDIMAGESELECT: {
        if ("layout/activity_prescription_send_image_select_0".equals(tag)) {
          return new ToolbarButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_send_image_select is invalid. Received: " + tag);
      }
      // Constant 52, served by StatusDetailBinding.
      case  LAYOUT_ACTIVITYPRESCRIPTIONSENDPATIENTSELECT: {
        if ("layout/activity_prescription_send_patient_select_0".equals(tag)) {
          return new StatusDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_send_patient_select is invalid. Received: " + tag);
      }
      // Constant 53, served by MainPagerBinding.
      case  LAYOUT_ACTIVITYPRESCRIPTIONSENDTUTORIAL: {
        if ("layout/activity_prescription_send_tutorial_0".equals(tag)) {
          return new MainPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_send_tutorial is invalid. Received: " + tag);
      }
      // Constant 54, served by RegisterUserBinding; activity_user_register (72) uses
      // AddUserFragmentBinding.
      case  LAYOUT_ACTIVITYREGISTERACCOUNT: {
        if ("layout/activity_register_account_0".equals(tag)) {
          return new RegisterUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_account is invalid. Received: " + tag);
      }
      // Constant 55, served by MireToBinding.
      case  LAYOUT_ACTIVITYREGISTERACCOUNTCONFIRMATION: {
        if ("layout/activity_register_account_confirmation_0".equals(tag)) {
          return new MireToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_account_confirmation is invalid. Received: " + tag);
      }
      // Constant 56, served by TripleActionBinding.
      case  LAYOUT_ACTIVITYREGISTERCLINIC: {
        if ("layout/activity_register_clinic_0".equals(tag)) {
          return new TripleActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_clinic is invalid. Received: " + tag);
      }
      // Constant 57, served by MenuBinding, which is distinct from MenuListBinding (19),
      // MainMenuBinding (70) and MenuButtonsBinding (80).
      case  LAYOUT_ACTIVITYREGISTERCLINICCHECKCODE: {
        if ("layout/activity_register_clinic_check_code_0".equals(tag)) {
          return new MenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_clinic_check_code is invalid. Received: " + tag);
      }
      // Constant 58, served by RegisterCompleteToolbarBinding.
      case  LAYOUT_ACTIVITYREGISTERCOMPLETE: {
        if ("layout/activity_register_complete_0".equals(tag)) {
          return new RegisterCompleteToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_complete is invalid. Received: " + tag);
      }
      // Constant 59, served by MailRegisterBinding.
      case  LAYOUT_ACTIVITYREGISTERMAIL: {
        if ("layout/activity_register_mail_0".equals(tag)) {
          return new MailRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_mail is invalid. Received: " + tag);
      }
      // Constant 60, served by PatientDetailBinding.
      case  LAYOUT_ACTIVITYRESERVATIONCOMPLETE: {
        if ("layout/activity_reservation_complete_0".equals(tag)) {
          return new PatientDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_complete is invalid. Received: " + tag);
      }
      // Constant 61, served by MedicalReservationConfirmationBinding.
      case  LAYOUT_ACTIVITYRESERVATIONCONFIRMATION: {
        if ("layout/activity_reservation_confirmation_0".equals(tag)) {
          return new MedicalReservationConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_confirmation is invalid. Received: " + tag);
      }
      // Constant 62, served by AppBarRecyclerMenuBinding.
      case  LAYOUT_ACTIVITYRESERVATIONHISTORY: {
        if ("layout/activity_reservation_history_0".equals(tag)) {
          return new AppBarRecyclerMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_history is invalid. Received: " + tag);
      }
      // Constant 63. ReservationDetailBindingImpl serves this layout; ReservationDetailBinding
      // (65), ReservationDetailBinding2 (135) and ReservationDetailBinding4 (140) each serve
      // different layouts.
      case  LAYOUT_ACTIVITYRESERVATIONHISTORYDETAIL: {
        if ("layout/activity_reservation_history_detail_0".equals(tag)) {
          return new ReservationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_history_detail is invalid. Received: " + tag);
      }
      // Constant 64, served by ReservationTypeBinding; each row of the same list,
      // item_reservation_type_item (139), uses ButtonItemBinding.
      case  LAYOUT_ACTIVITYRESERVATIONTYPESELECT: {
        if ("layout/activity_reservation_type_select_0".equals(tag)) {
          return new ReservationTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_type_select is invalid. Received: " + tag);
      }
      // Constant 65. activity_select_doctor is served by ReservationDetailBinding, and its list
      // rows (143) by ActionButtonBinding.
      case  LAYOUT_ACTIVITYSELECTDOCTOR: {
        if ("layout/activity_select_doctor_0".equals(tag)) {
          return new ReservationDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_doctor is invalid. Received: " + tag);
      }
      // Constant 66, served by CoordinatorBinding.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new CoordinatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Constant 67, served by ExplanationBinding.
      case  LAYOUT_ACTIVITYTELEMEDICINEEXPLANATION: {
        if ("layout/activity_telemedicine_explanation_0".equals(tag)) {
          return new ExplanationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_telemedicine_explanation is invalid. Received: " + tag);
      }
      // Constant 68, served by ListGridBinding; its navigation items, item_top_button_navigation
      // (146), use BottomMenuItemBinding.
      case  LAYOUT_ACTIVITYTOP: {
        if ("layout/activity_top_0".equals(tag)) {
          return new ListGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
      }
      // Constant 69, served by TutorialBindingImpl; the tutorial fragments (96 to 98) have
      // separate cases below.
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new TutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      // Constant 70, served by MainMenuBinding.
      case  LAYOUT_ACTIVITYUNAUTHEDACCOUNTSETTING: {
        if ("layout/activity_unauthed_account_setting_0".equals(tag)) {
          return new MainMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unauthed_account_setting is invalid. Received: " + tag);
      }
      // Constant 71, served by UserEditBinding.
      case  LAYOUT_ACTIVITYUSEREDIT: {
        if ("layout/activity_user_edit_0".equals(tag)) {
          return new UserEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
      }
      // Constant 72, served by AddUserFragmentBinding.
      case  LAYOUT_ACTIVITYUSERREGISTER: {
        if ("layout/activity_user_register_0".equals(tag)) {
          return new AddUserFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_register is invalid. Received: " + tag);
      }
      // Constant 73, served by VideoChatBinding2.
      case  LAYOUT_ACTIVITYVIDEOCHAT: {
        if ("layout/activity_video_chat_0".equals(tag)) {
          return new VideoChatBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
      }
      // Constant 74. WebViewBindingImpl serves the image view; WebViewBindingImpl2 (75),
      // WebViewAuthBinding (76) and WebViewBinding3 (77) serve the other web view layouts.
      case  LAYOUT_ACTIVITYWEBIMAGEVIEW: {
        if ("layout/activity_web_image_view_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_image_view is invalid. Received: " + tag);
      }
      // Constant 75; (75 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Constant 76, served by WebViewAuthBinding.
      case  LAYOUT_ACTIVITYWEBVIEWAUTH: {
        if ("layout/activity_web_view_auth_0".equals(tag)) {
          return new WebViewAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_auth is invalid. Received: " + tag);
      }
      // Constant 77, the last activity layout, served by WebViewBinding3.
      case  LAYOUT_ACTIVITYWEBVIEWMEDICALINTERVIEW: {
        if ("layout/activity_web_view_medical_interview_0".equals(tag)) {
          return new WebViewBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_medical_interview is invalid. Received: " + tag);
      }
      // Constant 78, the first dialog layout. ScrollButtonsBinding here differs from
      // ScrollButtonsBinding2 (82) and the singular ScrollButtonBinding (85).
      case  LAYOUT_DIALOGACCEPTPUSHNOTIFICATION: {
        if ("layout/dialog_accept_push_notification_0".equals(tag)) {
          return new ScrollButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accept_push_notification is invalid. Received: " + tag);
      }
      // Constant 79, served by ActionPanelBinding.
      case  LAYOUT_DIALOGCONSULTATIONCATEGORYCAUTION: {
        if ("layout/dialog_consultation_category_caution_0".equals(tag)) {
          return new ActionPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consultation_category_caution is invalid. Received: " + tag);
      }
      // Constant 80, served by MenuButtonsBinding.
      case  LAYOUT_DIALOGEDITTELNUMBER: {
        if ("layout/dialog_edit_tel_number_0".equals(tag)) {
          return new MenuButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_tel_number is invalid. Received: " + tag);
      }
      // Constant 81, served by ScrollMenuBinding.
      case  LAYOUT_DIALOGINPUTWEIGHT: {
        if ("layout/dialog_input_weight_0".equals(tag)) {
          return new ScrollMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_weight is invalid. Received: " + tag);
      }
      // Constant 82, served by ScrollButtonsBinding2.
      case  LAYOUT_DIALOGMEDICALINTERVIEWCAUTION: {
        if ("layout/dialog_medical_interview_caution_0".equals(tag)) {
          return new ScrollButtonsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medical_interview_caution is invalid. Received: " + tag);
      }
      // Constant 83, served by CalendarListBinding; each day cell, item_calendar (113), uses
      // AppointmentDateItemBinding.
      case  LAYOUT_DIALOGMEDICALRESERVATIONCALENDAR: {
        if ("layout/dialog_medical_reservation_calendar_0".equals(tag)) {
          return new CalendarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medical_reservation_calendar is invalid. Received: " + tag);
      }
      // Constant 84, served by ActionButtonsBinding2, which is separate from ActionButtonBinding2
      // (110) and ActionButtonBinding (143).
      case  LAYOUT_DIALOGPOLICYAGREEMENT: {
        if ("layout/dialog_policy_agreement_0".equals(tag)) {
          return new ActionButtonsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_policy_agreement is invalid. Received: " + tag);
      }
      // Constant 85, served by ScrollButtonBinding.
      case  LAYOUT_DIALOGPRESCRIPTIONINVALIDACCEPTDATE: {
        if ("layout/dialog_prescription_invalid_accept_date_0".equals(tag)) {
          return new ScrollButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prescription_invalid_accept_date is invalid. Received: " + tag);
      }
      // Constant 86. The resource name, its tag and its constant all share the same spelling, so a
      // renamed resource would need all three changed together.
      case  LAYOUT_DIALOGPRESCRIPTIONPHAARMACY: {
        if ("layout/dialog_prescription_phaarmacy_0".equals(tag)) {
          return new PatientSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prescription_phaarmacy is invalid. Received: " + tag);
      }
      // Constant 87, served by ScrollTextButtonBinding.
      case  LAYOUT_DIALOGRESENDAUTHENTICATIONCODE: {
        if ("layout/dialog_resend_authentication_code_0".equals(tag)) {
          return new ScrollTextButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resend_authentication_code is invalid. Received: " + tag);
      }
      // Constant 88, served by NumberPickerLayoutBinding.
      case  LAYOUT_DIALOGSELECTBIRTHDAY: {
        if ("layout/dialog_select_birthday_0".equals(tag)) {
          return new NumberPickerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_birthday is invalid. Received: " + tag);
      }
      // Constant 89, served by PickerDialogBinding2.
      case  LAYOUT_DIALOGSELECTEXPIREDATE: {
        if ("layout/dialog_select_expire_date_0".equals(tag)) {
          return new PickerDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_expire_date is invalid. Received: " + tag);
      }
      // Constant 90, served by ButtonPanelBinding2; the rows of the patient selection list (144)
      // use RadioOptionBinding.
      case  LAYOUT_DIALOGSELECTRADIOBUTTON: {
        if ("layout/dialog_select_radio_button_0".equals(tag)) {
          return new ButtonPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_radio_button is invalid. Received: " + tag);
      }
      // Constant 91, the last dialog layout, served by ScrollFormBinding.
      case  LAYOUT_DIALOGSUPPORTELECTRONICPRESCRIPTION: {
        if ("layout/dialog_support_electronic_prescription_0".equals(tag)) {
          return new ScrollFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_support_electronic_prescription is invalid. Received: " + tag);
      }
      // Constant 92, the first fragment layout; (92 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTANNOUNCEMENT: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new NewArrivalsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      // Constant 93. fragment_clinic_information uses ReservationCardBinding, while
      // item_clinic_information (115) uses FavoriteClinicBinding.
      case  LAYOUT_FRAGMENTCLINICINFORMATION: {
        if ("layout/fragment_clinic_information_0".equals(tag)) {
          return new ReservationCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinic_information is invalid. Received: " + tag);
      }
      // Constant 94, served by MyMenuBinding; the my-menu include layouts (104, 105) use
      // ImageTextBinding and LabeledRowBinding.
      case  LAYOUT_FRAGMENTMYPAGE: {
        if ("layout/fragment_my_page_0".equals(tag)) {
          return new MyMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
      }
      // Constant 95, served by FragmentMireToBinding.
      case  LAYOUT_FRAGMENTPRESCRIPTIONSEND: {
        if ("layout/fragment_prescription_send_0".equals(tag)) {
          return new FragmentMireToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescription_send is invalid. Received: " + tag);
      }
      // Constant 96; the tag ends in "tutorial1_0", where the digit belongs to the resource name
      // and not to the trailing suffix.
      case  LAYOUT_FRAGMENTTUTORIAL1: {
        if ("layout/fragment_tutorial1_0".equals(tag)) {
          return new FragmentTutorial1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial1 is invalid. Received: " + tag);
      }
      // Constant 97, the second tutorial fragment.
      case  LAYOUT_FRAGMENTTUTORIAL2: {
        if ("layout/fragment_tutorial2_0".equals(tag)) {
          return new FragmentTutorial2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial2 is invalid. Received: " + tag);
      }
      // Constant 98. The constant list has no tutorial3 entry, so 98 directly follows 97 and
      // fragment_tutorial4 is served by ListItemBindingImpl.
      case  LAYOUT_FRAGMENTTUTORIAL4: {
        if ("layout/fragment_tutorial4_0".equals(tag)) {
          return new ListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial4 is invalid. Received: " + tag);
      }
      // Constant 99, served by EmptyConstraintBinding.
      case  LAYOUT_INCLUDECAMERAFRAME: {
        if ("layout/include_camera_frame_0".equals(tag)) {
          return new EmptyConstraintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_camera_frame is invalid. Received: " + tag);
      }
      // Constant 100, the last case of block 1: (100 - 1) / 50 = 1. ConsultationTimeBindingImpl
      // serves this include layout and is a different class from ConsultationTimeBinding (16).
      case  LAYOUT_INCLUDEDAYOFWEEK: {
        if ("layout/include_day_of_week_0".equals(tag)) {
          return new ConsultationTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_day_of_week is invalid. Received: " + tag);
      }
    }
    // Reached only if a constant outside 51..100 is passed in; getDataBinder does not pass one.
    return null;
  }

  /**
   * Builds bindings for constants 101 to 148, block 2: the remaining include layouts, all list
   * item layouts and the two progress layouts. The tag check and the exception follow the same
   * rule as in the other helpers.
   */
  private ViewDataBinding createItemBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Room is left for two more numbers, 149 and 150, before a new block and a fourth helper would
    // be needed.
    switch(localizedLayoutId) {
      // Constant 101, the first of block 2: (101 - 1) / 50 = 2. Served by MailEditBinding.
      case  LAYOUT_INCLUDEEDITITEM: {
        if ("layout/include_edit_item_0".equals(tag)) {
          return new MailEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_item is invalid. Received: " + tag);
      }
      // Constant 102, served by MapTextBinding2.
      case  LAYOUT_INCLUDEERRORMESSAGES: {
        if ("layout/include_error_messages_0".equals(tag)) {
          return new MapTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_error_messages is invalid. Received: " + tag);
      }
      // Constant 103, served by TextLineBinding.
      case  LAYOUT_INCLUDEHEADER: {
        if ("layout/include_header_0".equals(tag)) {
          return new TextLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_header is invalid. Received: " + tag);
      }
      // Constant 104, served by ImageTextBinding.
      case  LAYOUT_INCLUDEMYMENUHEADER: {
        if ("layout/include_my_menu_header_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_my_menu_header is invalid. Received: " + tag);
      }
      // Constant 105, served by LabeledRowBinding.
      case  LAYOUT_INCLUDEMYMENUITEM: {
        if ("layout/include_my_menu_item_0".equals(tag)) {
          return new LabeledRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_my_menu_item is invalid. Received: " + tag);
      }
      // Constant 106, served by TitleLabelBinding.
      case  LAYOUT_INCLUDETEXTARROWITEM: {
        if ("layout/include_text_arrow_item_0".equals(tag)) {
          return new TitleLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_text_arrow_item is invalid. Received: " + tag);
      }
      // Constant 107, served by TextPairBinding.
      case  LAYOUT_INCLUDETEXTDISABLEITEM: {
        if ("layout/include_text_disable_item_0".equals(tag)) {
          return new TextPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_text_disable_item is invalid. Received: " + tag);
      }
      // Constant 108, served by TitleBinding2; item_search_place (142) uses TitleSubtitleBinding.
      case  LAYOUT_INCLUDETEXTITEM: {
        if ("layout/include_text_item_0".equals(tag)) {
          return new TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_text_item is invalid. Received: " + tag);
      }
      // Constant 109, served by SingleButtonBinding; the date and time item layouts (109, 110)
      // back the accept-date screen at constant 1.
      case  LAYOUT_ITEMACCEPTDATE: {
        if ("layout/item_accept_date_0".equals(tag)) {
          return new SingleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accept_date is invalid. Received: " + tag);
      }
      // Constant 110, served by ActionButtonBinding2.
      case  LAYOUT_ITEMACCEPTTIME: {
        if ("layout/item_accept_time_0".equals(tag)) {
          return new ActionButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accept_time is invalid. Received: " + tag);
      }
      // Constant 111, served by ClinicItemBinding; item_clinic_announcement (114) uses
      // AnnouncementItemBinding.
      case  LAYOUT_ITEMANNOUNCEMENT: {
        if ("layout/item_announcement_0".equals(tag)) {
          return new ClinicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
      }
      // Constant 112, served by UriImageLayoutBinding.
      case  LAYOUT_ITEMBITMAPLIST: {
        if ("layout/item_bitmap_list_0".equals(tag)) {
          return new UriImageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bitmap_list is invalid. Received: " + tag);
      }
      // Constant 113, served by AppointmentDateItemBinding; the time cell item_reservation_sell
      // (138) uses AppointmentTimeItemBinding.
      case  LAYOUT_ITEMCALENDAR: {
        if ("layout/item_calendar_0".equals(tag)) {
          return new AppointmentDateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
      }
      // Constant 114, served by AnnouncementItemBinding.
      case  LAYOUT_ITEMCLINICANNOUNCEMENT: {
        if ("layout/item_clinic_announcement_0".equals(tag)) {
          return new AnnouncementItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clinic_announcement is invalid. Received: " + tag);
      }
      // Constant 115, served by FavoriteClinicBinding.
      case  LAYOUT_ITEMCLINICINFORMATION: {
        if ("layout/item_clinic_information_0".equals(tag)) {
          return new FavoriteClinicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clinic_information is invalid. Received: " + tag);
      }
      // Constant 116, served by ClinicPromoteBinding.
      case  LAYOUT_ITEMCLINICPROMOTE: {
        if ("layout/item_clinic_promote_0".equals(tag)) {
          return new ClinicPromoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clinic_promote is invalid. Received: " + tag);
      }
      // Constant 117, served by PharmacyDetailBinding.
      case  LAYOUT_ITEMCONNECTEDPHARMACY: {
        if ("layout/item_connected_pharmacy_0".equals(tag)) {
          return new PharmacyDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_connected_pharmacy is invalid. Received: " + tag);
      }
      // Constant 118, served by CategoryItemBinding.
      case  LAYOUT_ITEMCONSULTATIONCATEGORY: {
        if ("layout/item_consultation_category_0".equals(tag)) {
          return new CategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation_category is invalid. Received: " + tag);
      }
      // Constant 119; the class name mirrors the resource name here, as it does for 121 and 122.
      case  LAYOUT_ITEMCONSULTATIONDAY: {
        if ("layout/item_consultation_day_0".equals(tag)) {
          return new ItemConsultationDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation_day is invalid. Received: " + tag);
      }
      // Constant 120, served by RoomNameBinding; item_room (140) is a separate layout using
      // ReservationDetailBinding4.
      case  LAYOUT_ITEMCONSULTATIONROOM: {
        if ("layout/item_consultation_room_0".equals(tag)) {
          return new RoomNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation_room is invalid. Received: " + tag);
      }
      // Constant 121, ItemConsultationTimeBinding.
      case  LAYOUT_ITEMCONSULTATIONTIME: {
        if ("layout/item_consultation_time_0".equals(tag)) {
          return new ItemConsultationTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation_time is invalid. Received: " + tag);
      }
      // Constant 122, the list row for the clinic selection screen at constant 26.
      case  LAYOUT_ITEMMEDICALINTERVIEWCLINIC: {
        if ("layout/item_medical_interview_clinic_0".equals(tag)) {
          return new ItemMedicalInterviewClinicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_interview_clinic is invalid. Received: " + tag);
      }
      // Constant 123, served by MessageDetailBinding.
      case  LAYOUT_ITEMMESSAGELIST: {
        if ("layout/item_message_list_0".equals(tag)) {
          return new MessageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      // Constant 124, served by OpeningTimeBindingImpl.
      case  LAYOUT_ITEMOPENINGTIME: {
        if ("layout/item_opening_time_0".equals(tag)) {
          return new OpeningTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_opening_time is invalid. Received: " + tag);
      }
      // Constant 125, served by PaymentItemBinding; it is the first of four payment-history item
      // layouts, 125 to 128.
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          return new PaymentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      // Constant 126, served by PaymentDetailBindingImpl, not the PaymentDetailBindingImpl2 used
      // by the activity at 34.
      case  LAYOUT_ITEMPAYMENTHISTORYDETAIL: {
        if ("layout/item_payment_history_detail_0".equals(tag)) {
          return new PaymentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history_detail is invalid. Received: " + tag);
      }
      // Constant 127, served by FrameTextBinding; the similarly named FramedTextBinding serves
      // item_reservation_minute (137).
      case  LAYOUT_ITEMPAYMENTHISTORYHEADER: {
        if ("layout/item_payment_history_header_0".equals(tag)) {
          return new FrameTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history_header is invalid. Received: " + tag);
      }
      // Constant 128, served by ReceiptFileBinding.
      case  LAYOUT_ITEMPAYMENTHISTORYRECEIPT: {
        if ("layout/item_payment_history_receipt_0".equals(tag)) {
          return new ReceiptFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history_receipt is invalid. Received: " + tag);
      }
      // Constant 129, served by PhotoBinding2.
      case  LAYOUT_ITEMPDFPAGE: {
        if ("layout/item_pdf_page_0".equals(tag)) {
          return new PhotoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_page is invalid. Received: " + tag);
      }
      // Constant 130, served by SingleLayoutBinding.
      case  LAYOUT_ITEMPOWEREDBYGOOGLEFOOTER: {
        if ("layout/item_powered_by_google_footer_0".equals(tag)) {
          return new SingleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_powered_by_google_footer is invalid. Received: " + tag);
      }
      // Constant 131, served by PatientItemBinding; PatientItemBinding2 serves
      // item_prescription_send_patient (134).
      case  LAYOUT_ITEMPRESCRIPTIONCAPTURE: {
        if ("layout/item_prescription_capture_0".equals(tag)) {
          return new PatientItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_capture is invalid. Received: " + tag);
      }
      // Constant 132, served by CardItemBinding.
      case  LAYOUT_ITEMPRESCRIPTIONHISTORY: {
        if ("layout/item_prescription_history_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_history is invalid. Received: " + tag);
      }
      // Constant 133, served by ClinicCardBinding.
      case  LAYOUT_ITEMPRESCRIPTIONHISTORYPRESCRIPTION: {
        if ("layout/item_prescription_history_prescription_0".equals(tag)) {
          return new ClinicCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_history_prescription is invalid. Received: " + tag);
      }
      // Constant 134, served by PatientItemBinding2.
      case  LAYOUT_ITEMPRESCRIPTIONSENDPATIENT: {
        if ("layout/item_prescription_send_patient_0".equals(tag)) {
          return new PatientItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_send_patient is invalid. Received: " + tag);
      }
      // Constant 135, served by ReservationDetailBinding2.
      case  LAYOUT_ITEMRESERVATIONHISTORY: {
        if ("layout/item_reservation_history_0".equals(tag)) {
          return new ReservationDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_history is invalid. Received: " + tag);
      }
      // Constant 136, served by LabelBinding, with the minute item at 137 using FramedTextBinding.
      case  LAYOUT_ITEMRESERVATIONHOUR: {
        if ("layout/item_reservation_hour_0".equals(tag)) {
          return new LabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_hour is invalid. Received: " + tag);
      }
      // Constant 137, served by FramedTextBinding.
      case  LAYOUT_ITEMRESERVATIONMINUTE: {
        if ("layout/item_reservation_minute_0".equals(tag)) {
          return new FramedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_minute is invalid. Received: " + tag);
      }
      // Constant 138, served by AppointmentTimeItemBinding.
      case  LAYOUT_ITEMRESERVATIONSELL: {
        if ("layout/item_reservation_sell_0".equals(tag)) {
          return new AppointmentTimeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_sell is invalid. Received: " + tag);
      }
      // Constant 139, served by ButtonItemBinding.
      case  LAYOUT_ITEMRESERVATIONTYPEITEM: {
        if ("layout/item_reservation_type_item_0".equals(tag)) {
          return new ButtonItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_type_item is invalid. Received: " + tag);
      }
      // Constant 140, served by ReservationDetailBinding4.
      case  LAYOUT_ITEMROOM: {
        if ("layout/item_room_0".equals(tag)) {
          return new ReservationDetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      // Constant 141, served by PharmacySearchItemBinding.
      case  LAYOUT_ITEMSEARCHPHARMACY: {
        if ("layout/item_search_pharmacy_0".equals(tag)) {
          return new PharmacySearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_pharmacy is invalid. Received: " + tag);
      }
      // Constant 142, served by TitleSubtitleBinding.
      case  LAYOUT_ITEMSEARCHPLACE: {
        if ("layout/item_search_place_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_place is invalid. Received: " + tag);
      }
      // Constant 143, served by ActionButtonBinding, without the 2 suffix of constant 110.
      case  LAYOUT_ITEMSELECTDOCTOR: {
        if ("layout/item_select_doctor_0".equals(tag)) {
          return new ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_doctor is invalid. Received: " + tag);
      }
      // Constant 144, served by RadioOptionBinding.
      case  LAYOUT_ITEMSELECTPATIENT: {
        if ("layout/item_select_patient_0".equals(tag)) {
          return new RadioOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_patient is invalid. Received: " + tag);
      }
      // Constant 145, ItemSelectPrescriptionPharmacyBinding.
      case  LAYOUT_ITEMSELECTPRESCRIPTIONPHARMACY: {
        if ("layout/item_select_prescription_pharmacy_0".equals(tag)) {
          return new ItemSelectPrescriptionPharmacyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_prescription_pharmacy is invalid. Received: " + tag);
      }
      // Constant 146, served by BottomMenuItemBinding.
      case  LAYOUT_ITEMTOPBUTTONNAVIGATION: {
        if ("layout/item_top_button_navigation_0".equals(tag)) {
          return new BottomMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_button_navigation is invalid. Received: " + tag);
      }
      // Constant 147; the two progress layouts at 147 and 148 are separate resources, each with
      // its own class.
      case  LAYOUT_LAYOUTPROGRESSBAR: {
        if ("layout/layout_progress_bar_0".equals(tag)) {
          return new LayoutProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
      }
      // Constant 148, the last case of all: (148 - 1) / 50 = 2.
      case  LAYOUT_PROGRESSBARITEM: {
        if ("layout/progress_bar_item_0".equals(tag)) {
          return new ProgressBarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_item is invalid. Received: " + tag);
      }
    }
    // Reached only if a constant outside 101..148 is passed in; getDataBinder does not pass one.
    return null;
  }

  /**
   * Looks up the name of a BR field id in InnerBrLookup. An id that is not among its 17 entries
   * returns null, because SparseArray.get returns null for absent keys. The first call causes
   * InnerBrLookup to be initialized, which is when its table gets filled.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The local only holds the value; the lookup result, null included, is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag checks in the helpers: given a tag string of the form they compare against,
   * returns the layout's resource id, or 0 when the tag is null or unlisted. A nonzero result is a
   * key of INTERNAL_LAYOUT_ID_LOOKUP, so it can be passed straight back to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before InnerLayoutIdLookup is touched, so a null tag neither fills that table nor
    // reaches the map.
    if (tag == null) {
      return 0;
    }
    // The result is boxed; HashMap.get gives null for a tag it does not hold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer into int would throw NullPointerException, so null becomes 0, the
    // same "absent" value SparseIntArray gives in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps its table in a nested class, so the static block runs on the first read of sKeys and not
   * when the outer class loads; Java runs a class's initializer once per class loader. Keys are
   * the int constants of BR and values are text names for them.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // A later put with the same key replaces the earlier value, so each name stays reachable
      // only while the BR values are distinct.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.timeType, "timeType");
      sKeys.put(BR.items, "items");
      sKeys.put(BR.map, "map");
      sKeys.put(BR.value, "value");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.activity, "activity");
      // The 17th and last entry; a new BR field needs its own put here, or convertBrIdToString
      // returns null for it.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Maps each tag string to its layout resource id, the reverse of the tags compared in the
   * helpers. Its strings must stay the same literals the helper cases use; if one place changes
   * and the other does not, getLayoutId would return an id whose binding then fails the tag check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Requested capacity 148 for 148 entries; HashMap rounds it up to 256 buckets, whose default
     * 0.75 load threshold of 192 holds every entry without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      // Worked trace: getLayoutId on this tag returns the activity_accept_date_select id,
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, block (1 - 1) / 50 = 0, and the first case
      // accepts the same tag.
      sKeys.put("layout/activity_accept_date_select_0", ResourceIdsA.activity_accept_date_select);
      sKeys.put("layout/activity_access_0", ResourceIdsA.activity_access);
      sKeys.put("layout/activity_account_delete_0", ResourceIdsA.activity_account_delete);
      sKeys.put("layout/activity_add_clinic_0", ResourceIdsA.activity_add_clinic);
      sKeys.put("layout/activity_authed_account_setting_0", ResourceIdsA.activity_authed_account_setting);
      sKeys.put("layout/activity_authentication_code_0", ResourceIdsA.activity_authentication_code);
      sKeys.put("layout/activity_backup_0", ResourceIdsA.activity_backup);
      sKeys.put("layout/activity_backup_complete_0", ResourceIdsA.activity_backup_complete);
      sKeys.put("layout/activity_camera_0", ResourceIdsA.activity_camera);
      sKeys.put("layout/activity_change_email_complete_0", ResourceIdsA.activity_change_email_complete);
      sKeys.put("layout/activity_clinic_notice_0", ResourceIdsA.activity_clinic_notice);
      sKeys.put("layout/activity_clinic_promote_0", ResourceIdsA.activity_clinic_promote);
      sKeys.put("layout/activity_clinic_setting_0", ResourceIdsA.activity_clinic_setting);
      sKeys.put("layout/activity_consultation_category_0", ResourceIdsA.activity_consultation_category);
      sKeys.put("layout/activity_consultation_room_0", ResourceIdsA.activity_consultation_room);
      sKeys.put("layout/activity_consultation_weekly_0", ResourceIdsA.activity_consultation_weekly);
      sKeys.put("layout/activity_contact_complete_0", ResourceIdsA.activity_contact_complete);
      sKeys.put("layout/activity_contact_request_0", ResourceIdsA.activity_contact_request);
      sKeys.put("layout/activity_guest_account_setting_0", ResourceIdsA.activity_guest_account_setting);
      sKeys.put("layout/activity_image_url_view_0", ResourceIdsA.activity_image_url_view);
      sKeys.put("layout/activity_insurance_card_confirm_0", ResourceIdsA.activity_insurance_card_confirm);
      sKeys.put("layout/activity_insurance_card_register_0", ResourceIdsA.activity_insurance_card_register);
      sKeys.put("layout/activity_insurance_card_upload_0", ResourceIdsA.activity_insurance_card_upload);
      sKeys.put("layout/activity_login_0", ResourceIdsA.activity_login);
      sKeys.put("layout/activity_mail_edit_0", ResourceIdsA.activity_mail_edit);
      sKeys.put("layout/activity_medical_interview_clinic_select_0", ResourceIdsA.activity_medical_interview_clinic_select);
      sKeys.put("layout/activity_medical_reservation_0", ResourceIdsA.activity_medical_reservation);
      sKeys.put("layout/activity_message_0", ResourceIdsA.activity_message);
      sKeys.put("layout/activity_non_affiliated_pharmacy_detail_0", ResourceIdsA.activity_non_affiliated_pharmacy_detail);
      sKeys.put("layout/activity_password_edit_0", ResourceIdsA.activity_password_edit);
      sKeys.put("layout/activity_password_reset_0", ResourceIdsA.activity_password_reset);
      sKeys.put("layout/activity_password_reset_confirmation_0", ResourceIdsA.activity_password_reset_confirmation);
      sKeys.put("layout/activity_payment_history_0", ResourceIdsA.activity_payment_history);
      sKeys.put("layout/activity_payment_history_detail_0", ResourceIdsA.activity_payment_history_detail);
      sKeys.put("layout/activity_payment_method_account_0", ResourceIdsA.activity_payment_method_account);
      sKeys.put("layout/activity_payment_method_credit_complete_0", ResourceIdsA.activity_payment_method_credit_complete);
      sKeys.put("layout/activity_payment_method_credit_edit_0", ResourceIdsA.activity_payment_method_credit_edit);
      sKeys.put("layout/activity_payment_method_credit_info_0", ResourceIdsA.activity_payment_method_credit_info);
      sKeys.put("layout/activity_pdf_url_view_0", ResourceIdsA.activity_pdf_url_view);
      sKeys.put("layout/activity_pharmacy_announcement_detail_0", ResourceIdsA.activity_pharmacy_announcement_detail);
      sKeys.put("layout/activity_pharmacy_search_0", ResourceIdsA.activity_pharmacy_search);
      sKeys.put("layout/activity_place_search_0", ResourceIdsA.activity_place_search);
      sKeys.put("layout/activity_prescription_history_0", ResourceIdsA.activity_prescription_history);
      sKeys.put("layout/activity_prescription_history_detail_0", ResourceIdsA.activity_prescription_history_detail);
      sKeys.put("layout/activity_prescription_pharmacy_detail_0", ResourceIdsA.activity_prescription_pharmacy_detail);
      sKeys.put("layout/activity_prescription_pharmacy_edit_0", ResourceIdsA.activity_prescription_pharmacy_edit);
      sKeys.put("layout/activity_prescription_pharmacy_select_0", ResourceIdsA.activity_prescription_pharmacy_select);
      sKeys.put("layout/activity_prescription_send_complete_0", ResourceIdsA.activity_prescription_send_complete);
      sKeys.put("layout/activity_prescription_send_detail_0", ResourceIdsA.activity_prescription_send_detail);
      // The tag for constant 50, the last one resolved through createActivityBinding.
      sKeys.put("layout/activity_prescription_send_image_list_0", ResourceIdsA.activity_prescription_send_image_list);
      // The tag for constant 51; a view carrying it is bound through createScreenBinding.
      sKeys.put("layout/activity_prescription_send_image_select_0", ResourceIdsA.activity_prescription_send_image_select);
      sKeys.put("layout/activity_prescription_send_patient_select_0", ResourceIdsA.activity_prescription_send_patient_select);
      sKeys.put("layout/activity_prescription_send_tutorial_0", ResourceIdsA.activity_prescription_send_tutorial);
      sKeys.put("layout/activity_register_account_0", ResourceIdsA.activity_register_account);
      sKeys.put("layout/activity_register_account_confirmation_0", ResourceIdsA.activity_register_account_confirmation);
      sKeys.put("layout/activity_register_clinic_0", ResourceIdsA.activity_register_clinic);
      sKeys.put("layout/activity_register_clinic_check_code_0", ResourceIdsA.activity_register_clinic_check_code);
      sKeys.put("layout/activity_register_complete_0", ResourceIdsA.activity_register_complete);
      sKeys.put("layout/activity_register_mail_0", ResourceIdsA.activity_register_mail);
      sKeys.put("layout/activity_reservation_complete_0", ResourceIdsA.activity_reservation_complete);
      sKeys.put("layout/activity_reservation_confirmation_0", ResourceIdsA.activity_reservation_confirmation);
      sKeys.put("layout/activity_reservation_history_0", ResourceIdsA.activity_reservation_history);
      sKeys.put("layout/activity_reservation_history_detail_0", ResourceIdsA.activity_reservation_history_detail);
      sKeys.put("layout/activity_reservation_type_select_0", ResourceIdsA.activity_reservation_type_select);
      sKeys.put("layout/activity_select_doctor_0", ResourceIdsA.activity_select_doctor);
      sKeys.put("layout/activity_splash_0", ResourceIdsA.activity_splash);
      sKeys.put("layout/activity_telemedicine_explanation_0", ResourceIdsA.activity_telemedicine_explanation);
      sKeys.put("layout/activity_top_0", ResourceIdsA.activity_top);
      sKeys.put("layout/activity_tutorial_0", ResourceIdsA.activity_tutorial);
      sKeys.put("layout/activity_unauthed_account_setting_0", ResourceIdsA.activity_unauthed_account_setting);
      sKeys.put("layout/activity_user_edit_0", ResourceIdsA.activity_user_edit);
      sKeys.put("layout/activity_user_register_0", ResourceIdsA.activity_user_register);
      sKeys.put("layout/activity_video_chat_0", ResourceIdsA.activity_video_chat);
      sKeys.put("layout/activity_web_image_view_0", ResourceIdsA.activity_web_image_view);
      sKeys.put("layout/activity_web_view_0", ResourceIdsA.activity_web_view);
      sKeys.put("layout/activity_web_view_auth_0", ResourceIdsA.activity_web_view_auth);
      sKeys.put("layout/activity_web_view_medical_interview_0", ResourceIdsA.activity_web_view_medical_interview);
      sKeys.put("layout/dialog_accept_push_notification_0", ResourceIdsA.dialog_accept_push_notification);
      sKeys.put("layout/dialog_consultation_category_caution_0", ResourceIdsA.dialog_consultation_category_caution);
      sKeys.put("layout/dialog_edit_tel_number_0", ResourceIdsA.dialog_edit_tel_number);
      sKeys.put("layout/dialog_input_weight_0", ResourceIdsA.dialog_input_weight);
      sKeys.put("layout/dialog_medical_interview_caution_0", ResourceIdsA.dialog_medical_interview_caution);
      sKeys.put("layout/dialog_medical_reservation_calendar_0", ResourceIdsA.dialog_medical_reservation_calendar);
      sKeys.put("layout/dialog_policy_agreement_0", ResourceIdsA.dialog_policy_agreement);
      sKeys.put("layout/dialog_prescription_invalid_accept_date_0", ResourceIdsA.dialog_prescription_invalid_accept_date);
      sKeys.put("layout/dialog_prescription_phaarmacy_0", ResourceIdsA.dialog_prescription_phaarmacy);
      sKeys.put("layout/dialog_resend_authentication_code_0", ResourceIdsA.dialog_resend_authentication_code);
      sKeys.put("layout/dialog_select_birthday_0", ResourceIdsA.dialog_select_birthday);
      sKeys.put("layout/dialog_select_expire_date_0", ResourceIdsA.dialog_select_expire_date);
      sKeys.put("layout/dialog_select_radio_button_0", ResourceIdsA.dialog_select_radio_button);
      sKeys.put("layout/dialog_support_electronic_prescription_0", ResourceIdsA.dialog_support_electronic_prescription);
      sKeys.put("layout/fragment_announcement_0", ResourceIdsA.fragment_announcement);
      sKeys.put("layout/fragment_clinic_information_0", ResourceIdsA.fragment_clinic_information);
      sKeys.put("layout/fragment_my_page_0", ResourceIdsA.fragment_my_page);
      sKeys.put("layout/fragment_prescription_send_0", ResourceIdsA.fragment_prescription_send);
      sKeys.put("layout/fragment_tutorial1_0", ResourceIdsA.fragment_tutorial1);
      sKeys.put("layout/fragment_tutorial2_0", ResourceIdsA.fragment_tutorial2);
      sKeys.put("layout/fragment_tutorial4_0", ResourceIdsA.fragment_tutorial4);
      sKeys.put("layout/include_camera_frame_0", ResourceIdsA.include_camera_frame);
      // The tag for constant 100, which stays in createScreenBinding although the tags that follow
      // also start with "layout/include".
      sKeys.put("layout/include_day_of_week_0", ResourceIdsA.include_day_of_week);
      // The tag for constant 101, the first tag whose binding is built by createItemBinding.
      sKeys.put("layout/include_edit_item_0", ResourceIdsA.include_edit_item);
      sKeys.put("layout/include_error_messages_0", ResourceIdsA.include_error_messages);
      sKeys.put("layout/include_header_0", ResourceIdsA.include_header);
      sKeys.put("layout/include_my_menu_header_0", ResourceIdsA.include_my_menu_header);
      sKeys.put("layout/include_my_menu_item_0", ResourceIdsA.include_my_menu_item);
      sKeys.put("layout/include_text_arrow_item_0", ResourceIdsA.include_text_arrow_item);
      sKeys.put("layout/include_text_disable_item_0", ResourceIdsA.include_text_disable_item);
      sKeys.put("layout/include_text_item_0", ResourceIdsA.include_text_item);
      sKeys.put("layout/item_accept_date_0", ResourceIdsA.item_accept_date);
      sKeys.put("layout/item_accept_time_0", ResourceIdsA.item_accept_time);
      sKeys.put("layout/item_announcement_0", ResourceIdsA.item_announcement);
      sKeys.put("layout/item_bitmap_list_0", ResourceIdsA.item_bitmap_list);
      sKeys.put("layout/item_calendar_0", ResourceIdsA.item_calendar);
      sKeys.put("layout/item_clinic_announcement_0", ResourceIdsA.item_clinic_announcement);
      sKeys.put("layout/item_clinic_information_0", ResourceIdsA.item_clinic_information);
      sKeys.put("layout/item_clinic_promote_0", ResourceIdsA.item_clinic_promote);
      sKeys.put("layout/item_connected_pharmacy_0", ResourceIdsA.item_connected_pharmacy);
      sKeys.put("layout/item_consultation_category_0", ResourceIdsA.item_consultation_category);
      sKeys.put("layout/item_consultation_day_0", ResourceIdsA.item_consultation_day);
      sKeys.put("layout/item_consultation_room_0", ResourceIdsA.item_consultation_room);
      sKeys.put("layout/item_consultation_time_0", ResourceIdsA.item_consultation_time);
      sKeys.put("layout/item_medical_interview_clinic_0", ResourceIdsA.item_medical_interview_clinic);
      sKeys.put("layout/item_message_list_0", ResourceIdsA.item_message_list);
      sKeys.put("layout/item_opening_time_0", ResourceIdsA.item_opening_time);
      sKeys.put("layout/item_payment_history_0", ResourceIdsA.item_payment_history);
      sKeys.put("layout/item_payment_history_detail_0", ResourceIdsA.item_payment_history_detail);
      sKeys.put("layout/item_payment_history_header_0", ResourceIdsA.item_payment_history_header);
      sKeys.put("layout/item_payment_history_receipt_0", ResourceIdsA.item_payment_history_receipt);
      sKeys.put("layout/item_pdf_page_0", ResourceIdsA.item_pdf_page);
      sKeys.put("layout/item_powered_by_google_footer_0", ResourceIdsA.item_powered_by_google_footer);
      sKeys.put("layout/item_prescription_capture_0", ResourceIdsA.item_prescription_capture);
      sKeys.put("layout/item_prescription_history_0", ResourceIdsA.item_prescription_history);
      sKeys.put("layout/item_prescription_history_prescription_0", ResourceIdsA.item_prescription_history_prescription);
      sKeys.put("layout/item_prescription_send_patient_0", ResourceIdsA.item_prescription_send_patient);
      sKeys.put("layout/item_reservation_history_0", ResourceIdsA.item_reservation_history);
      sKeys.put("layout/item_reservation_hour_0", ResourceIdsA.item_reservation_hour);
      sKeys.put("layout/item_reservation_minute_0", ResourceIdsA.item_reservation_minute);
      sKeys.put("layout/item_reservation_sell_0", ResourceIdsA.item_reservation_sell);
      sKeys.put("layout/item_reservation_type_item_0", ResourceIdsA.item_reservation_type_item);
      sKeys.put("layout/item_room_0", ResourceIdsA.item_room);
      sKeys.put("layout/item_search_pharmacy_0", ResourceIdsA.item_search_pharmacy);
      sKeys.put("layout/item_search_place_0", ResourceIdsA.item_search_place);
      sKeys.put("layout/item_select_doctor_0", ResourceIdsA.item_select_doctor);
      sKeys.put("layout/item_select_patient_0", ResourceIdsA.item_select_patient);
      sKeys.put("layout/item_select_prescription_pharmacy_0", ResourceIdsA.item_select_prescription_pharmacy);
      sKeys.put("layout/item_top_button_navigation_0", ResourceIdsA.item_top_button_navigation);
      sKeys.put("layout/layout_progress_bar_0", ResourceIdsA.layout_progress_bar);
      // The 148th entry. Every tag here has a matching put in INTERNAL_LAYOUT_ID_LOOKUP and a case
      // in one helper, so the three tables cover the same layouts.
      sKeys.put("layout/progress_bar_item_0", ResourceIdsA.progress_bar_item);
    }
  }
}
