package com.jaltefen.barcodeexpireddate;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int barcodatelogo=0x7f020000;
        public static final int barcode1=0x7f020001;
        public static final int barcode2=0x7f020002;
        public static final int barcode_icon=0x7f020003;
        public static final int bcn=0x7f020004;
        public static final int beta=0x7f020005;
        public static final int bighandcursor=0x7f020006;
        public static final int btn_close_normal=0x7f020007;
        public static final int date=0x7f020008;
        public static final int dateandtime=0x7f020009;
        public static final int exit=0x7f02000a;
        public static final int ic_dialog_time=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int icondb=0x7f02000d;
        public static final int images=0x7f02000e;
        public static final int rectangle=0x7f02000f;
        public static final int run=0x7f020010;
        public static final int sym_keyboard_feedback_return=0x7f020011;
        public static final int sym_keyboard_return=0x7f020012;
        public static final int table=0x7f020013;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f08002a;
        public static final int RelativeLayout1=0x7f080025;
        public static final int ScanButton=0x7f080016;
        public static final int action_settings=0x7f080031;
        public static final int adView=0x7f080000;
        public static final int autoCompleteTextView1=0x7f080018;
        public static final int back=0x7f080033;
        public static final int buttonAddpn=0x7f080017;
        public static final int button_goscan=0x7f080006;
        public static final int button_help=0x7f080009;
        public static final int button_insertdate=0x7f080002;
        public static final int button_insertdate1=0x7f080019;
        public static final int button_manual=0x7f08000b;
        public static final int button_save_pn=0x7f080024;
        public static final int button_upgrade=0x7f08000a;
        public static final int button_vlist=0x7f080007;
        public static final int button_vpn=0x7f080008;
        public static final int buttonfrom=0x7f080012;
        public static final int buttontoday=0x7f080013;
        public static final int cameraPreview=0x7f080014;
        public static final int db_barcoed=0x7f080026;
        public static final int db_manf=0x7f080028;
        public static final int db_pn=0x7f080027;
        public static final int editText1=0x7f080021;
        public static final int editText2=0x7f080022;
        public static final int editText_newpn=0x7f08001f;
        public static final int info=0x7f080032;
        public static final int list=0x7f08002b;
        public static final int listView1=0x7f080029;
        public static final int scanText=0x7f080015;
        public static final int scan_button=0x7f080001;
        public static final int scan_content=0x7f080003;
        public static final int scan_content1=0x7f08001a;
        public static final int textView1=0x7f080010;
        public static final int textView2=0x7f080011;
        public static final int textView3=0x7f08002d;
        public static final int textView4=0x7f08000e;
        public static final int textView5=0x7f08000f;
        public static final int textViewProdname=0x7f080023;
        public static final int textView_db_barcoed=0x7f08001d;
        public static final int textView_fromday=0x7f08001e;
        public static final int textView_infodescription=0x7f08000d;
        public static final int textView_infotitle=0x7f08000c;
        public static final int textView_manfname=0x7f08002e;
        public static final int textView_manifacturer=0x7f080005;
        public static final int textView_manifacturer1=0x7f08001c;
        public static final int textView_partnumber=0x7f080004;
        public static final int textView_partnumber1=0x7f08001b;
        public static final int textView_today=0x7f08002c;
        public static final int textView_upgatetitle=0x7f08002f;
        public static final int textView_upgradedescription=0x7f080030;
        public static final int textViewbcn=0x7f080020;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int barcodelist=0x7f030001;
        public static final int firstlayout=0x7f030002;
        public static final int help=0x7f030003;
        public static final int info=0x7f030004;
        public static final int list1=0x7f030005;
        public static final int main=0x7f030006;
        public static final int manual=0x7f030007;
        public static final int partnumber=0x7f030008;
        public static final int pn_databinding=0x7f030009;
        public static final int pn_list=0x7f03000a;
        public static final int pn_listview=0x7f03000b;
        public static final int productinfo=0x7f03000c;
        public static final int upgrade=0x7f03000d;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int Hint_manf_name=0x7f05000e;
        public static final int Hint_pn_name=0x7f05000d;
        public static final int action_settings=0x7f050001;
        public static final int alert=0x7f050007;
        public static final int alertadd=0x7f050006;
        public static final int app_name=0x7f050000;
        public static final int back=0x7f05001a;
        public static final int cancel=0x7f050010;
        public static final int date=0x7f05000c;
        public static final int db_update=0x7f050015;
        public static final int exit=0x7f05001d;
        public static final int fromdate=0x7f05001b;
        public static final int hello_world=0x7f050002;
        public static final int help=0x7f050019;
        public static final int help1=0x7f050022;
        public static final int help2=0x7f050023;
        public static final int help3=0x7f050024;
        public static final int help4=0x7f050025;
        public static final int help5=0x7f050026;
        public static final int helpbar=0x7f050021;
        public static final int helptitle=0x7f050020;
        public static final int info=0x7f05001e;
        public static final int maindescription=0x7f050027;
        public static final int manual=0x7f050016;
        public static final int pn_title=0x7f05000b;
        public static final int pnlist=0x7f050018;
        public static final int product=0x7f05001f;
        public static final int save=0x7f05000f;
        public static final int scan=0x7f050003;
        public static final int scan_Application=0x7f050005;
        public static final int scan_button=0x7f050008;
        public static final int scan_format=0x7f050009;
        public static final int scan_title=0x7f05000a;
        public static final int selectdate=0x7f050004;
        public static final int showlist=0x7f050014;
        public static final int todate=0x7f05001c;
        public static final int upgrade=0x7f050011;
        public static final int upgrade1=0x7f050012;
        public static final int upgradeandcontact=0x7f050013;
        public static final int vlist=0x7f050017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
