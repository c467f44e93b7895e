/*
 * Decides which car alarm pages a pager shows, based on the phenotype and view model passed in.
 * The constructor stores its inputs and calls configurePages once, which fixes pageCount and
 * startPage. getCount and getItem then read only those two fields, so the page set is settled at
 * construction.
 */
package com.ixtatia.mm.android.status.caralarm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;

public class CarAlarmAdapter extends FragmentStatePagerAdapter {

    /**
     * Index of the page to open on. The caller's value is kept only when both pages exist.
     * Otherwise configurePages overwrites it: 0 for status, 1 for last alarm, and -1 for no page.
     */
    private int startPage;
    private int pageCount;
    private CarAlarmViewModel viewModel;
    private Phenotype phenotype;
    private String vin;

    public CarAlarmAdapter(FragmentManager fm,
                           int startPage,
                           CarAlarmViewModel viewModel,
                           Phenotype phenotype,
                           String vin) {
        super(fm);
        this.startPage = startPage;
        this.viewModel = viewModel;
        this.phenotype = phenotype;
        this.vin = vin;
        configurePages();
    }

    /**
     * With phenotype ACTIVATED and a non-zero last alarm time, the result is 2 pages. With
     * ACTIVATED and a time of 0, it is 1 page with startPage 0. If neither condition holds, it is
     * 0 pages with startPage -1.
     */
    private void configurePages() {
        boolean activated = isPhenotypeActivated();
        boolean hasLastCommand = hasLastCommand();

        if (activated && hasLastCommand) {
            pageCount = 2;
        } else if (activated){
            pageCount = 1;
            startPage = 0; // status fragment
        } else if (hasLastCommand){
            pageCount = 1;
            startPage = 1; // last car alarm fragment
        } else {
            pageCount = 0;
            startPage = -1;
        }
    }

    protected boolean hasLastCommand() {
        // A missing or invalid last alarm time counts as 0, which means no last command.
        return phenotype == Phenotype.ACTIVATED &&
                viewModel.getCarAlarmLastTime().getValidOrDefault(0) != 0;
    }

    protected boolean isPhenotypeActivated() {
        return phenotype == Phenotype.ACTIVATED;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // With two pages, position 0 is the status fragment told it has a pager, so it shows its
        // page indicator placeholder.
        if (pageCount == 2) {
             if(position == 0) {
                 return CarAlarmStatusFragment.newInstance(vin, true);
             } else {
                 return new LastCarAlarmFragment();
             }
        } else if (startPage == 0) {
            return CarAlarmStatusFragment.newInstance(vin, false);
        } else if (startPage == 1) {
            return new LastCarAlarmFragment();
        }
        // Only reached when pageCount is 0 and startPage is -1. getCount then returns 0.
        return null;
    }
}
