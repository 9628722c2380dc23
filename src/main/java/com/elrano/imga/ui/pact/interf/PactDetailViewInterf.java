/*
 * Declares three no-argument selection actions for records, task and collection.
 */
package com.elrano.imga.ui.pact.interf;

public interface PactDetailViewInterf {
		public void selectRecords();
		public void selectTask();
		public void selectCollection();
}
