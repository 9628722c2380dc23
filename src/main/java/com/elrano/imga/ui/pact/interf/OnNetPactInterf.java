/*
 * Declares three pact-list callbacks: a boolean getting hook, a PactListResBean result and a
 * not-got notice.
 */
package com.elrano.imga.ui.pact.interf;

import com.elrano.imga.ui.pact.bean.list.resbean.PactListResBean;

public interface OnNetPactInterf {
		public boolean onNetPactGetting();
		public void onNetPactGetted(PactListResBean pactListResBean);
		public void onNetPactNotGet();
}
