/*
 * ButterKnife binder that connects the ten touch list items in the products layout to the matching
 * ProductsFragment fields and can later disconnect them. bind casts the target and builds an
 * InnerUnbinder, and that constructor does the real work, looking up each view by id in the source
 * and assigning it. The lookups are required ones, so a missing id or a view of another type fails
 * binding; the quoted field name is used to describe the failure. unbind nulls the same fields and
 * then forgets the fragment.
 */
package com.ixtatia.mm.android.products;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

public class ProductsFragment_ViewBinder<T extends ProductsFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The unchecked cast erases to ProductsFragment, so a target of any other class fails right
    // here.
    return createUnbinder(finder, (T) target, source);
  }

  /**
   * Binding happens in the constructor, so the unbinder comes back with every field already set.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment only so that unbind can clear its fields later.
   */
  protected static class InnerUnbinder<T extends ProductsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lifestyleConfiguratorLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_lifestyle_configurator, "field 'lifestyleConfiguratorLayout'", OscarTouchListItem.class);
      target.financialProductFinderLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_financial_product_finder, "field 'financialProductFinderLayout'", OscarTouchListItem.class);
      target.financialCalculatorLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_financial_calculator, "field 'financialCalculatorLayout'", OscarTouchListItem.class);
      target.financialContractManagementLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_financial_contract_management, "field 'financialContractManagementLayout'", OscarTouchListItem.class);
      target.connectMeShopLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_connect_me_shop, "field 'connectMeShopLayout'", OscarTouchListItem.class);
      target.financeLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_mme_finance, "field 'financeLayout'", OscarTouchListItem.class);
      target.inspireLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_mme_inspire, "field 'inspireLayout'", OscarTouchListItem.class);
      target.accessoiresShopLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_shop_accessoires, "field 'accessoiresShopLayout'", OscarTouchListItem.class);
      target.nextVehicleShopLayout = finder.findRequiredViewAsType(source,
          R.id.fragment_products_shop_nextvehicle, "field 'nextVehicleShopLayout'", OscarTouchListItem.class);
      target.productAppLinkout = finder.findRequiredViewAsType(source,
          R.id.fragment_product_app_family_linkout, "field 'productAppLinkout'", OscarTouchListItem.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls this.target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lifestyleConfiguratorLayout = null;
      target.financialProductFinderLayout = null;
      target.financialCalculatorLayout = null;
      target.financialContractManagementLayout = null;
      target.connectMeShopLayout = null;
      target.financeLayout = null;
      target.inspireLayout = null;
      target.accessoiresShopLayout = null;
      target.nextVehicleShopLayout = null;
      target.productAppLinkout = null;

      // Dropping the reference stops the unbinder from holding the fragment, and it makes any
      // later unbind call fail.
      this.target = null;
    }
  }
}
