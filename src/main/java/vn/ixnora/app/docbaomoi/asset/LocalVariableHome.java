/*
 * Holds the shared article lists as static fields, one for each category id 0 to 11 plus favorites
 * for id 12. Asset's loaders write them and Asset.getCurlist reads them. Each field stays null
 * until something assigns it.
 */
package vn.ixnora.app.docbaomoi.asset;

import java.util.List;

import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class LocalVariableHome {
	
		public static List<DocbaoModel>home_tinnong;
		public static List<DocbaoModel>home_thegioi;
		public static List<DocbaoModel>home_xahoi;
		public static List<DocbaoModel>home_vanhoa;
		public static List<DocbaoModel>home_kinhte;
		public static List<DocbaoModel>home_khcn;
		public static List<DocbaoModel>home_thethao;
		public static List<DocbaoModel>home_giaitri;
		public static List<DocbaoModel>home_phapluat;
		public static List<DocbaoModel>home_giaoduc;
		public static List<DocbaoModel>home_suckhoe;
		public static List<DocbaoModel>home_nhadat;
		/**
		 * Returned by getCurlist for id 12; none of Asset's loaders assign it.
		 */
		public static List<DocbaoModel> list_favorites;
		
}
