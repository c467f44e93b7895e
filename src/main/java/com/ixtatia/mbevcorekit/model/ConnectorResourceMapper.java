/*
 * Turns raw connector names into display resources (a drawable id, a color id and a name string
 * id) for charging connectors, and orders connector and charging-point data by whether they fit
 * the vehicle. The lookup runs in three steps. getConnectorType maps a name through
 * ConnectorTypeEnum to a base ConnectorResourceType. getConnectorResourceType then adds a status
 * suffix from availability and peak power, and getConnectorResourceMapper reads the result from a
 * static EnumMap that is filled once when the class loads. The suffix steps build constant names
 * by string concatenation plus valueOf, so they rely on every base constant having _STATIC,
 * _UNAVAILABLE and _INVALID siblings.
 */
package com.ixtatia.mbevcorekit.model;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.emsp.view.model.ConnectorType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members and nested types. The shared resource map is filled in the static
 * initializer below, which finishes before any static method of the class can be called from
 * outside, so lookups never see a half-filled map.
 */
public class ConnectorResourceMapper {

    // fill entire EnumMap
    static Map<ConnectorResourceType, ConnectorResourceDetail> connectorResourceMap = new EnumMap<>(
            ConnectorResourceType.class);

    static {
        // Each put binds one ConnectorResourceType to a drawable id, a color id and a name string
        // id. Within a family the suffix sets the look: _UNAVAILABLE gets a red drawable with
        // R.color.red, _INVALID and _STATIC get a grey drawable with secondaryGray30, and the bare
        // constant gets a green drawable with R.color.green. All eight entries of one family share
        // one name string.
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type1_red,R.color.red,R.string.Ev_Emsp_Connector_Type1));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type1_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type1));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type1_green,R.color.green,R.string.Ev_Emsp_Connector_Type1));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_NOTATTACHED_STATIC, new ConnectorResourceDetail(
                        R.drawable.cable_type1_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type1));
        // ATTACHED keys take the *_trail drawables and NOTATTACHED keys take the plain ones. The
        // constructor copies the single drawable into both image fields, so the attached look is
        // fixed by the key chosen here, not by the ConnectorFormat passed to
        // getResourceByConnectorFormat later.
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type1_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Type1));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type1_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type1));
        connectorResourceMap.put(ConnectorResourceType.TYPE_1_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type1_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Type1));
        connectorResourceMap.put(ConnectorResourceType.TYPE_1_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type1_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type1));

        // Same eight-entry layout as the group above, with the type2 drawable set. The AC_CHINA
        // entries at the end of this block use these same drawable ids.
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type2_red,R.color.red,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type2_green,R.color.green,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_NOTATTACHED_STATIC, new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type2_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(ConnectorResourceType.TYPE_2_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type2_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Type2));
        connectorResourceMap.put(ConnectorResourceType.TYPE_2_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type2));

        // This family puts its ATTACHED entries before the NOTATTACHED ones. Call order has no
        // effect, because an EnumMap iterates in enum declaration order and each key is put
        // exactly once.
        connectorResourceMap.put(
                ConnectorResourceType.DOMESTIC_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Domestic));
        connectorResourceMap.put(
                ConnectorResourceType.DOMESTIC_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Domestic));
        connectorResourceMap.put(
                ConnectorResourceType.DOMESTIC_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Domestic));
        connectorResourceMap.put(ConnectorResourceType.DOMESTIC_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Domestic));

        connectorResourceMap.put(
                ConnectorResourceType.DOMESTIC_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_red,R.color.red,R.string.Ev_Emsp_Connector_Domestic));
        connectorResourceMap.put(
                ConnectorResourceType.DOMESTIC_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Domestic));
        connectorResourceMap.put(
                ConnectorResourceType.DOMESTIC_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_green,R.color.green,R.string.Ev_Emsp_Connector_Domestic));
        connectorResourceMap.put(ConnectorResourceType.DOMESTIC_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Domestic));

        // The UNKNOWN family mixes drawable sets. Its red and green entries use cable_type_other
        // drawables, but its INVALID and STATIC entries below reuse the domestic grey drawables. A
        // grey unknown connector therefore looks like a grey domestic one except for its name
        // string.
        connectorResourceMap.put(
                ConnectorResourceType.UNKNOWN_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                     R.drawable.cable_type_other_red,R.color.red,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(
                ConnectorResourceType.UNKNOWN_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(
                ConnectorResourceType.UNKNOWN_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_other_green,R.color.green,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(ConnectorResourceType.UNKNOWN_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(
                ConnectorResourceType.UNKNOWN_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_other_red_trail,R.color.red,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(
                ConnectorResourceType.UNKNOWN_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(ConnectorResourceType.UNKNOWN_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_other_green_trail,R.color.green,R.string.Ev_Emsp_Unknown));
        connectorResourceMap.put(ConnectorResourceType.UNKNOWN_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_domestic_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Unknown));

        // Two source names, the A and C variants, collapse into this family in getConnectorType,
        // so both show these same eight entries.
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_3_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type3_red,R.color.red,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_3_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type3_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_3_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type3_green,R.color.green,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_3_NOTATTACHED_STATIC, new ConnectorResourceDetail(
                        R.drawable.cable_type3_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_3_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type3_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_3_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type3_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(ConnectorResourceType.TYPE_3_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type3_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Type3));
        connectorResourceMap.put(ConnectorResourceType.TYPE_3_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type3_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Type3));

        // getConnectorType returns only the bare ATTACHED and NOTATTACHED keys of a family. The
        // six suffixed keys in each group are reached only through getConnectorResourceType or
        // getConnectorResourceBasedOnType.
        connectorResourceMap.put(
                ConnectorResourceType.CHADEMO_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(
                ConnectorResourceType.CHADEMO_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(
                ConnectorResourceType.CHADEMO_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(ConnectorResourceType.CHADEMO_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(
                ConnectorResourceType.CHADEMO_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_red,R.color.red,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(
                ConnectorResourceType.CHADEMO_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(
                ConnectorResourceType.CHADEMO_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_green,R.color.green,R.string.Ev_Emsp_Connector_Chademo));
        connectorResourceMap.put(ConnectorResourceType.CHADEMO_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_chademo_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Chademo));

        // The TYPE_1_COMBO family uses its own drawables with the Combo name string. The
        // TYPE_2_COMBO group below uses the Ccs name string, so the two combo families show
        // different labels.
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_red,R.color.red,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_green,R.color.green,R.string.Ev_Emsp_Connector_Combo));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_1_COMBO_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_1_combo_usa_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Combo));

        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_ATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_ATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_ATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_red,R.color.red,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_green,R.color.green,R.string.Ev_Emsp_Connector_Ccs));
        connectorResourceMap.put(
                ConnectorResourceType.TYPE_2_COMBO_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_2_combo_europ_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Ccs));

        // PHASE entries take the generic cable_type_other drawables. getConnectorType folds ten
        // single- and three-phase source names into this family, so all of those connectors
        // display alike.
        connectorResourceMap.put(
                ConnectorResourceType.PHASE_NOTATTACHED_UNAVAILABLE, new ConnectorResourceDetail(
                        R.drawable.cable_type_other_red,R.color.red,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(
                ConnectorResourceType.PHASE_NOTATTACHED_INVALID, new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(ConnectorResourceType.PHASE_NOTATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_green,R.color.green,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(ConnectorResourceType.PHASE_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(ConnectorResourceType.PHASE_ATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(ConnectorResourceType.PHASE_ATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(ConnectorResourceType.PHASE_ATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Other));
        connectorResourceMap.put(ConnectorResourceType.PHASE_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Other));
        // These eight entries use exactly the same drawables and colors as the PHASE group above.
        // Only the name string tells the two families apart on screen.
        connectorResourceMap.put(ConnectorResourceType.TESLA_NOTATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_red,R.color.red,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_NOTATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_NOTATTACHED, new ConnectorResourceDetail(
                        R.drawable.cable_type_other_green,R.color.green,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_ATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_red_trail,R.color.red,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_ATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_ATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_green_trail,R.color.green,R.string.Ev_Emsp_Connector_Tesla));
        connectorResourceMap.put(ConnectorResourceType.TESLA_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type_other_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Connector_Tesla));

// China DC
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_NOTATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_red,R.color.red,R.string.Ev_Emsp_Dc));
        // getConnectorType reaches these keys from the GBT_20234_3 names. They use their own
        // drawable set under the Dc name string.
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_NOTATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Dc));
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_NOTATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_green,R.color.green,R.string.Ev_Emsp_Dc));
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Dc));
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_ATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_red_trail,R.color.red,R.string.Ev_Emsp_Dc));
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_ATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Dc));
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_ATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_green_trail,R.color.green,R.string.Ev_Emsp_Dc));
        connectorResourceMap.put(ConnectorResourceType.DC_CHINA_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_dc_china_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Dc));
//China AC equal Europe TYPE2
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_NOTATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_red,R.color.red,R.string.Ev_Emsp_Ac));
        // The drawable and color ids here match the TYPE_2 family one for one, and only the Ac
        // name string differs. Editing those drawable resources therefore changes both families.
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_NOTATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Ac));
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_NOTATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_green,R.color.green,R.string.Ev_Emsp_Ac));
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_NOTATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey,R.color.secondaryGray30,R.string.Ev_Emsp_Ac));
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_ATTACHED_UNAVAILABLE,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_red_trail,R.color.red,R.string.Ev_Emsp_Ac));
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_ATTACHED_INVALID,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Ac));
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_ATTACHED,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_green_trail,R.color.green,R.string.Ev_Emsp_Ac));
        connectorResourceMap.put(ConnectorResourceType.AC_CHINA_ATTACHED_STATIC,
                new ConnectorResourceDetail(
                        R.drawable.cable_type2_grey_trail,R.color.secondaryGray30,R.string.Ev_Emsp_Ac));

    }

    /**
     * Ninety-six constants: twelve families, each with eight variants built from ATTACHED or
     * NOTATTACHED plus none, _UNAVAILABLE, _INVALID or _STATIC. Several methods build constant
     * names by appending a suffix and calling valueOf. Renaming or dropping one of these constants
     * breaks those calls at runtime with IllegalArgumentException rather than at compile time.
     */
    public enum ConnectorResourceType {
        AC_CHINA_ATTACHED_UNAVAILABLE,
        AC_CHINA_ATTACHED_INVALID,
        AC_CHINA_ATTACHED,
        AC_CHINA_ATTACHED_STATIC,
        AC_CHINA_NOTATTACHED_UNAVAILABLE,
        AC_CHINA_NOTATTACHED_INVALID,
        AC_CHINA_NOTATTACHED,
        AC_CHINA_NOTATTACHED_STATIC,
        DC_CHINA_ATTACHED_UNAVAILABLE,
        DC_CHINA_ATTACHED_INVALID,
        DC_CHINA_ATTACHED,
        DC_CHINA_ATTACHED_STATIC,
        DC_CHINA_NOTATTACHED_UNAVAILABLE,
        DC_CHINA_NOTATTACHED_INVALID,
        DC_CHINA_NOTATTACHED,
        DC_CHINA_NOTATTACHED_STATIC,
        CHADEMO_ATTACHED_UNAVAILABLE,
        CHADEMO_ATTACHED_INVALID,
        CHADEMO_ATTACHED,
        CHADEMO_ATTACHED_STATIC,
        CHADEMO_NOTATTACHED_UNAVAILABLE,
        CHADEMO_NOTATTACHED_INVALID,
        CHADEMO_NOTATTACHED,
        CHADEMO_NOTATTACHED_STATIC,
        DOMESTIC_ATTACHED_UNAVAILABLE,
        DOMESTIC_ATTACHED_INVALID,
        DOMESTIC_ATTACHED,
        DOMESTIC_ATTACHED_STATIC,
        DOMESTIC_NOTATTACHED_UNAVAILABLE,
        DOMESTIC_NOTATTACHED_INVALID,
        DOMESTIC_NOTATTACHED,
        DOMESTIC_NOTATTACHED_STATIC,
        TYPE_1_ATTACHED_UNAVAILABLE,
        TYPE_1_ATTACHED_INVALID,
        TYPE_1_ATTACHED,
        TYPE_1_ATTACHED_STATIC,
        TYPE_1_NOTATTACHED_UNAVAILABLE,
        TYPE_1_NOTATTACHED_INVALID,
        TYPE_1_NOTATTACHED,
        TYPE_1_NOTATTACHED_STATIC,
        TYPE_1_COMBO_ATTACHED_UNAVAILABLE,
        TYPE_1_COMBO_ATTACHED_INVALID,
        TYPE_1_COMBO_ATTACHED,
        TYPE_1_COMBO_ATTACHED_STATIC,
        TYPE_1_COMBO_NOTATTACHED_UNAVAILABLE,
        TYPE_1_COMBO_NOTATTACHED_INVALID,
        TYPE_1_COMBO_NOTATTACHED,
        TYPE_1_COMBO_NOTATTACHED_STATIC,
        TYPE_2_COMBO_ATTACHED_UNAVAILABLE,
        TYPE_2_COMBO_ATTACHED_INVALID,
        TYPE_2_COMBO_ATTACHED,
        TYPE_2_COMBO_ATTACHED_STATIC,
        TYPE_2_COMBO_NOTATTACHED_UNAVAILABLE,
        TYPE_2_COMBO_NOTATTACHED_INVALID,
        TYPE_2_COMBO_NOTATTACHED,
        TYPE_2_COMBO_NOTATTACHED_STATIC,
        TYPE_2_ATTACHED_UNAVAILABLE,
        TYPE_2_ATTACHED_INVALID,
        TYPE_2_ATTACHED,
        TYPE_2_ATTACHED_STATIC,
        TYPE_2_NOTATTACHED_UNAVAILABLE,
        TYPE_2_NOTATTACHED_INVALID,
        TYPE_2_NOTATTACHED,
        TYPE_2_NOTATTACHED_STATIC,
        PHASE_ATTACHED_UNAVAILABLE,
        PHASE_ATTACHED_INVALID,
        PHASE_ATTACHED,
        PHASE_ATTACHED_STATIC,
        PHASE_NOTATTACHED_UNAVAILABLE,
        PHASE_NOTATTACHED_INVALID,
        PHASE_NOTATTACHED,
        PHASE_NOTATTACHED_STATIC,
        TESLA_ATTACHED_UNAVAILABLE,
        TESLA_ATTACHED_INVALID,
        TESLA_ATTACHED,
        TESLA_ATTACHED_STATIC,
        TESLA_NOTATTACHED_UNAVAILABLE,
        TESLA_NOTATTACHED_INVALID,
        TESLA_NOTATTACHED,
        TESLA_NOTATTACHED_STATIC,
        TYPE_3_ATTACHED_UNAVAILABLE,
        TYPE_3_ATTACHED_INVALID,
        TYPE_3_ATTACHED,
        TYPE_3_ATTACHED_STATIC,
        TYPE_3_NOTATTACHED_UNAVAILABLE,
        TYPE_3_NOTATTACHED_INVALID,
        TYPE_3_NOTATTACHED,
        TYPE_3_NOTATTACHED_STATIC,
        UNKNOWN_ATTACHED_UNAVAILABLE,
        UNKNOWN_ATTACHED_INVALID,
        UNKNOWN_ATTACHED,
        UNKNOWN_ATTACHED_STATIC,
        UNKNOWN_NOTATTACHED_UNAVAILABLE,
        UNKNOWN_NOTATTACHED_INVALID,
        UNKNOWN_NOTATTACHED,
        UNKNOWN_NOTATTACHED_STATIC
    }

    /**
     * Returns the map's values as a list: entries that match the vehicle socket come first, then
     * within each half the entries run by descending getMaxPower. The keys play no part in the
     * order. A null or empty map yields an empty list, never null.
     */
    public static List<EmspConnectorDetail> getSortedEmspConnectorDetail(HashMap<String, EmspConnectorDetail> connectorTypeMap) {
        // Always a new list, so callers may change it without touching connectorTypeMap.
        List<EmspConnectorDetail> tmpEmspConnectorDetailList = new ArrayList<>();

        if (connectorTypeMap != null &&
                !connectorTypeMap.isEmpty()) {
            // The keys are copied before the loop, so the loop does not iterate the map's key view
            // while reading from it. Iteration order of a HashMap is unspecified, which only
            // matters for entries the comparator ranks as equal.
            List<String> keyList = new ArrayList<>(connectorTypeMap.keySet());

            for (String key : keyList) {
                tmpEmspConnectorDetailList.add(connectorTypeMap.get(key));
            }
            // Collections.sort is stable, so two entries with the same match flag and equal max
            // power keep the unspecified HashMap order from the copy above.
            Collections.sort(tmpEmspConnectorDetailList,
                    new MatchesVehicleSocketComparator(true)); // true has to go up(index=0)
        }
        return tmpEmspConnectorDetailList;
    }

    /**
     * Orders EmspConnectorDetail first by the matches-vehicle-socket flag, with the direction set
     * by trueHigh. When the flags are equal it falls back to max power, highest first.
     */
    public static class MatchesVehicleSocketComparator
            implements Comparator<EmspConnectorDetail> {
        /**
         * When true, entries whose flag is set sort before those without it. When false, the unset
         * ones come first.
         */
        private final boolean trueHigh;

        public MatchesVehicleSocketComparator(boolean trueHigh) {
            this.trueHigh = trueHigh;
        }

        @Override
        public int compare(EmspConnectorDetail o1, EmspConnectorDetail o2) {

            // Stays 0 when both flags are equal, which passes the decision to the power comparison
            // below.
            int ret = 0;

            // The XOR is true only when exactly one of the two entries matches the vehicle socket.
            if (o1.isMatchesVehicleSocket() ^
                    o2.isMatchesVehicleSocket()) {
                // With trueHigh true: if o1 matches, true ^ true is false, so the result is -1 and
                // o1 goes first. If o2 matches instead, false ^ true is true, so the result is 1
                // and o1 goes after. With trueHigh false both results flip.
                if (o1.isMatchesVehicleSocket() ^
                        trueHigh) {
                    ret = 1;
                } else {
                    ret = -1;
                }
            }
            // Reached with ret 0 only when both flags agree. The power comparison that follows
            // compares o2 against o1, which reverses the natural order. For example, with both
            // flags true, 22 against 50 returns positive, so the 50 entry sorts ahead.
            if (ret != 0) {
                return ret;
            }
            // else values are NOT different
            return o2.getMaxPower()
                    .compareTo(o1.getMaxPower());


        }

    }

    /**
     * Sets each ChargingPoint's matches-vehicle-socket flag to true if any of its ConnectorType
     * entries matches, and to false otherwise. Null or empty input does nothing.
     */
    public static void checkVehicleSupportAttribute(List<ChargingPoint> chargingPointList) {
        if (chargingPointList != null &&
                !chargingPointList.isEmpty()) {
            for (ChargingPoint chargingPoint : chargingPointList) {
                // Null points and points whose connector list is null or empty are skipped. Their
                // existing flag is left as it was, not reset to false.
                if (chargingPoint != null && chargingPoint.getConnectorTypeArrayList() != null &&
                        !chargingPoint.getConnectorTypeArrayList()
                                .isEmpty()) {
                    // Starts false, so a point with connectors of which none match ends up false.
                    boolean matchesVehicleSocket = false;
                    for (ConnectorType connectorType : chargingPoint.getConnectorTypeArrayList()) {
                        // Stops at the first matching connector. At that point the assigned value
                        // can only be true.
                        if (connectorType.isMatchesVehicleSocket()) {
                            matchesVehicleSocket = connectorType.isMatchesVehicleSocket();
                            break;
                        }
                    }
                    // Writes on every point that has a non-empty connector list, so a flag left
                    // over from an earlier call is overwritten here.
                    chargingPoint.setMatchesVehicleSocket(matchesVehicleSocket);
                }
            }
        }
    }

    /**
     * Appends "_INVALID" to the constant's name and resolves it with valueOf. The input must be a
     * base constant such as TYPE_2_ATTACHED, which gives TYPE_2_ATTACHED_INVALID. A suffixed
     * input, for example TYPE_2_ATTACHED_INVALID, yields a name that does not exist, and valueOf
     * throws IllegalArgumentException. A null input becomes "null_INVALID" and throws the same
     * way.
     */
    public static ConnectorResourceType getConnectorResourceBasedOnType(ConnectorResourceType currentConnectorResourceType) {
        return ConnectorResourceType.valueOf(currentConnectorResourceType + "_INVALID");
    }

    /**
     * Returns the static map object itself, so callers share both the map and its
     * ConnectorResourceDetail objects with every other lookup.
     */
    public static Map<ConnectorResourceType, ConnectorResourceDetail> getConnectorResourceMap() {
        return connectorResourceMap;
    }

    /**
     * Every ConnectorResourceType constant has an entry, so a non-null key gives a non-null
     * detail. EnumMap.get returns null for a null key.
     */
    public static ConnectorResourceDetail getConnectorResourceMapper(ConnectorResourceType connectorResourceType) {

        return connectorResourceMap.get(connectorResourceType);
    }

    /**
     * This method calculates the ConnectorResourceType from the given availability and power values
     */

    public static ConnectorResourceType getConnectorResourceType(ConnectorResourceType connectorResourceType,
            boolean available,
            int peakPower,
            Availability.AvailabilityEnum availabilityEnum) {
        // The input must be a base constant without a suffix, such as the values getConnectorType
        // returns. Otherwise the concatenations below produce names that valueOf rejects with
        // IllegalArgumentException.
        ConnectorResourceType resultConnectorResourceType;
        // STATIC is checked first and overrides both power and availability. For example,
        // TYPE_2_ATTACHED with STATIC and a peak power of 22 gives TYPE_2_ATTACHED_STATIC. A null
        // availabilityEnum is not an error here; it just fails this test.
        if (availabilityEnum == Availability.AvailabilityEnum.STATIC) {
            resultConnectorResourceType = ConnectorResourceType.valueOf(
                    connectorResourceType + "_STATIC");
        } else if (peakPower > 0) {
            resultConnectorResourceType = connectorResourceType;
        } else if (peakPower <= 0 && !available) {
            resultConnectorResourceType = ConnectorResourceType.valueOf(
                    connectorResourceType + "_UNAVAILABLE");
        } else {
            // The remaining case is available true but peak power 0 or below. For example,
            // PHASE_ATTACHED with a power of 0 and available true becomes PHASE_ATTACHED_INVALID,
            // which is shown grey.
            resultConnectorResourceType = ConnectorResourceType.valueOf(
                    connectorResourceType + "_INVALID");
        }
        return resultConnectorResourceType;

    }

    /**
     * Maps a raw connector name to a base ConnectorResourceType. Every return is a constant
     * without a suffix, so the result can go straight into getConnectorResourceType. Null, empty
     * and unrecognised names all come back as UNKNOWN_NOTATTACHED.
     */
    public static ConnectorResourceType getConnectorType(String connectorType) {
        // A null or zero-length name skips parsing and goes to the final else branch.
        if (connectorType != null && connectorType.length() != 0) {

            ConnectorTypeEnum connectorTypeEnum;
            try {
                // valueOf needs an exact, case-sensitive match with a ConnectorTypeEnum constant
                // name. Surrounding spaces or lowercase letters make it throw.
                connectorTypeEnum = ConnectorTypeEnum.valueOf(connectorType);
            } catch (IllegalArgumentException e) {
                // The stack trace is printed and the failure is absorbed. Callers get
                // UNKNOWN_NOTATTACHED and cannot tell an unknown name from one the switch maps to
                // that value.
                e.printStackTrace();
                return ConnectorResourceType.UNKNOWN_NOTATTACHED;
            }

            ConnectorResourceType connectorResourceType;

            // Each case keeps the attached or not-attached part of the source name and collapses
            // its variants into one connector family. The _STATIC constants of ConnectorTypeEnum
            // have no case of their own.
            switch (connectorTypeEnum) {

                case GBT_20234_2_ATTACHED:
                    connectorResourceType = ConnectorResourceType.AC_CHINA_ATTACHED;
                    break;
                case GBT_20234_2_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.AC_CHINA_NOTATTACHED;
                    break;
                case GBT_20234_3_ATTACHED:
                    connectorResourceType = ConnectorResourceType.DC_CHINA_ATTACHED;
                    break;
                case GBT_20234_3_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.DC_CHINA_NOTATTACHED;
                    break;
                case CHADEMO_ATTACHED:
                    connectorResourceType = ConnectorResourceType.CHADEMO_ATTACHED;

                    break;
                case CHADEMO_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.CHADEMO_NOTATTACHED;
                    break;

                // The twelve lettered domestic variants collapse into one family and display
                // identically. The NOTATTACHED list below mirrors these twelve cases.
                case DOMESTIC_A_ATTACHED:
                case DOMESTIC_B_ATTACHED:
                case DOMESTIC_C_ATTACHED:
                case DOMESTIC_D_ATTACHED:
                case DOMESTIC_E_ATTACHED:
                case DOMESTIC_F_ATTACHED:
                case DOMESTIC_G_ATTACHED:
                case DOMESTIC_H_ATTACHED:
                case DOMESTIC_I_ATTACHED:
                case DOMESTIC_J_ATTACHED:
                case DOMESTIC_K_ATTACHED:
                case DOMESTIC_L_ATTACHED:
                    connectorResourceType = ConnectorResourceType.DOMESTIC_ATTACHED;
                    break;
                case DOMESTIC_A_NOTATTACHED:
                case DOMESTIC_B_NOTATTACHED:
                case DOMESTIC_C_NOTATTACHED:
                case DOMESTIC_D_NOTATTACHED:
                case DOMESTIC_E_NOTATTACHED:
                case DOMESTIC_F_NOTATTACHED:
                case DOMESTIC_G_NOTATTACHED:
                case DOMESTIC_H_NOTATTACHED:
                case DOMESTIC_I_NOTATTACHED:
                case DOMESTIC_J_NOTATTACHED:
                case DOMESTIC_K_NOTATTACHED:
                case DOMESTIC_L_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.DOMESTIC_NOTATTACHED;
                    break;
                case IEC_62196_TYPE_1_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_1_NOTATTACHED;
                    break;
                case IEC_62196_TYPE_1_ATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_1_ATTACHED;
                    break;
                case IEC_62196_TYPE_1_COMBO_ATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_1_COMBO_ATTACHED;
                    break;
                case IEC_62196_TYPE_1_COMBO_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_1_COMBO_NOTATTACHED;
                    break;
                case IEC_62196_TYPE_2_ATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_2_ATTACHED;
                    break;
                case IEC_62196_TYPE_2_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_2_NOTATTACHED;
                    break;

                case IEC_62196_TYPE_2_COMBO_ATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_2_COMBO_ATTACHED;
                    break;
                case IEC_62196_TYPE_2_COMBO_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_2_COMBO_NOTATTACHED;
                    break;
                // The A and C variants map to the same family, so both get the Type 3 drawables
                // and name.
                case IEC_62196_TYPE_3_A_ATTACHED:
                case IEC_62196_TYPE_3_C_ATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_3_ATTACHED;
                    break;
                case IEC_62196_TYPE_3_A_NOTATTACHED:
                case IEC_62196_TYPE_3_C_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.TYPE_3_NOTATTACHED;
                    break;
                // One single-phase name and four three-phase names, including the unknown-current
                // one, collapse into PHASE_ATTACHED. The five NOTATTACHED names below collapse
                // into PHASE_NOTATTACHED the same way.
                case IEC_60309_2_1_PHASE_ATTACHED:
                case IEC_60309_2_3_PHASES_UNKNOWN_ATTACHED:
                case IEC_60309_2_3_PHASES_16_A_ATTACHED:
                case IEC_60309_2_3_PHASES_32_A_ATTACHED:
                case IEC_60309_2_3_PHASES_64_A_ATTACHED:
                    connectorResourceType = ConnectorResourceType.PHASE_ATTACHED;
                    break;

                case IEC_60309_2_1_PHASE_NOTATTACHED:
                case IEC_60309_2_3_PHASES_UNKNOWN_NOTATTACHED:
                case IEC_60309_2_3_PHASES_16_A_NOTATTACHED:
                case IEC_60309_2_3_PHASES_32_A_NOTATTACHED:
                case IEC_60309_2_3_PHASES_64_A_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.PHASE_NOTATTACHED;
                    break;
                // UNMAPPED_ATTACHED and UNKNOWN_ATTACHED both map to UNKNOWN_ATTACHED. Their
                // NOTATTACHED counterparts have no case and reach the default instead.
                case UNMAPPED_ATTACHED:
                case UNKNOWN_ATTACHED:
                    connectorResourceType = ConnectorResourceType.UNKNOWN_ATTACHED;
                    break;
                // The three source names in this group and the three below share one family, so
                // they show the same drawables and name string.
                case TESLA_SPECIFIC_ATTACHED:
                case TESLA_SUPERCHARGER_ATTACHED:
                case TESLA_ROADSTERCHARGER_ATTACHED:
                    connectorResourceType = ConnectorResourceType.TESLA_ATTACHED;
                    break;
                case TESLA_SPECIFIC_NOTATTACHED:
                case TESLA_SUPERCHARGER_NOTATTACHED:
                case TESLA_ROADSTERCHARGER_NOTATTACHED:
                    connectorResourceType = ConnectorResourceType.TESLA_NOTATTACHED;
                    break;
                // Catches UNKNOWN_NOTATTACHED, UNMAPPED_NOTATTACHED and every *_STATIC constant of
                // ConnectorTypeEnum. For example, "IEC_62196_TYPE_2_ATTACHED_STATIC" parses fine
                // but still ends up as UNKNOWN_NOTATTACHED.
                default:
                    connectorResourceType = ConnectorResourceType.UNKNOWN_NOTATTACHED;
                    break;
            }

            return connectorResourceType;

        } else {
            return ConnectorResourceType.UNKNOWN_NOTATTACHED;
        }
    }

    /**
     * A mutable holder of Android resource ids: one color, one name string and two image fields.
     * The resource map holds one shared instance per key, so a setter call on a looked-up detail
     * changes what every later lookup of that key returns.
     */
    public static class ConnectorResourceDetail {
        private int colorId;
        private int connectorImageNotAttached;
        private int connectorImageAttached;
        private int connectorName;

        /**
         * Leaves all four ids at their default 0 until the setters run. No setter exists for
         * connectorImageAttached, so this constructor leaves that field at its default
         * permanently.
         */
        public ConnectorResourceDetail() { }

        /**
         * The single image is stored in connectorImageNotAttached, even for *_ATTACHED keys whose
         * drawable is the trail variant. This constructor stores the same image in
         * connectorImageAttached.
         */
        public ConnectorResourceDetail(int connectorImageNotAttached, int colorId, int connectorName) {
            this.connectorImageNotAttached = connectorImageNotAttached;
            this.connectorImageAttached = connectorImageNotAttached;
            this.colorId = colorId;
            this.connectorName = connectorName;
        }

        public int getColorId() {
            return colorId;
        }

        public void setColorId(int colorId) {
            this.colorId = colorId;
        }

        public int getConnectorImageNotAttached() {
            return connectorImageNotAttached;
        }

        /**
         * Changes only the not-attached image. After this call,
         * getResourceByConnectorFormat(ATTACHED) still returns the image given to the constructor,
         * so the two formats can start to differ.
         */
        public void setConnectorImageNotAttached(int connectorImageNotAttached) {
            this.connectorImageNotAttached = connectorImageNotAttached;
        }

        public int getConnectorName() {
            return connectorName;
        }

        public void setConnectorName(int connectorName) {
            this.connectorName = connectorName;
        }

        /**
         * Picks which of the two image fields to return. Since the three-argument constructor sets
         * both fields to the same id, the choice matters only after setConnectorImageNotAttached
         * has changed one of them. A null connectorFormat throws NullPointerException, because a
         * switch on a null enum throws.
         */
        public int getResourceByConnectorFormat(ConnectorFormat connectorFormat) {
            switch (connectorFormat) {
        // UNMAPPED and UNKNOWN are handled the same way as NOTATTACHED.
        case UNMAPPED:
        case NOTATTACHED:
        case UNKNOWN:
            return connectorImageNotAttached;

        case ATTACHED:
            return connectorImageAttached;
        // No ConnectorFormat constant reaches this branch today. It only keeps the method total,
        // so that a constant added later would fall back to the not-attached image.
        default:
            return connectorImageNotAttached;
      }
        }

    }

    /**
     * Only ATTACHED selects connectorImageAttached in getResourceByConnectorFormat. The other
     * three constants all select the not-attached image.
     */
    public enum ConnectorFormat {
        NOTATTACHED,
        ATTACHED,
        UNKNOWN,
        UNMAPPED
    }

    /**
     * Constant names must exactly match the raw strings passed to getConnectorType, since they are
     * resolved with valueOf. The _STATIC members parse successfully but have no switch case there,
     * so they come back as UNKNOWN_NOTATTACHED.
     */
    public enum ConnectorTypeEnum {

        GBT_20234_2_ATTACHED,
        GBT_20234_3_ATTACHED,
        CHADEMO_ATTACHED,
        DOMESTIC_A_ATTACHED,
        DOMESTIC_B_ATTACHED,
        DOMESTIC_C_ATTACHED,
        DOMESTIC_D_ATTACHED,
        DOMESTIC_E_ATTACHED,
        DOMESTIC_F_ATTACHED,
        DOMESTIC_G_ATTACHED,
        DOMESTIC_H_ATTACHED,
        DOMESTIC_I_ATTACHED,
        DOMESTIC_J_ATTACHED,
        DOMESTIC_K_ATTACHED,
        DOMESTIC_L_ATTACHED,
        IEC_62196_TYPE_1_ATTACHED,
        IEC_62196_TYPE_1_COMBO_ATTACHED,
        IEC_62196_TYPE_2_ATTACHED,
        IEC_62196_TYPE_2_COMBO_ATTACHED,
        IEC_62196_TYPE_3_A_ATTACHED,
        IEC_62196_TYPE_3_C_ATTACHED,
        IEC_60309_2_1_PHASE_ATTACHED,
        IEC_60309_2_3_PHASES_UNKNOWN_ATTACHED,
        IEC_60309_2_3_PHASES_16_A_ATTACHED,
        IEC_60309_2_3_PHASES_32_A_ATTACHED,
        IEC_60309_2_3_PHASES_64_A_ATTACHED,
        TESLA_SPECIFIC_ATTACHED,
        TESLA_ROADSTERCHARGER_ATTACHED,
        TESLA_SUPERCHARGER_ATTACHED,
        UNKNOWN_ATTACHED,
        UNMAPPED_ATTACHED,
        GBT_20234_2_NOTATTACHED,
        GBT_20234_3_NOTATTACHED,
        CHADEMO_NOTATTACHED,
        DOMESTIC_A_NOTATTACHED,
        DOMESTIC_B_NOTATTACHED,
        DOMESTIC_C_NOTATTACHED,
        DOMESTIC_D_NOTATTACHED,
        DOMESTIC_E_NOTATTACHED,
        DOMESTIC_F_NOTATTACHED,
        DOMESTIC_G_NOTATTACHED,
        DOMESTIC_H_NOTATTACHED,
        DOMESTIC_I_NOTATTACHED,
        DOMESTIC_J_NOTATTACHED,
        DOMESTIC_K_NOTATTACHED,
        DOMESTIC_L_NOTATTACHED,
        IEC_62196_TYPE_1_NOTATTACHED,
        IEC_62196_TYPE_1_COMBO_NOTATTACHED,
        IEC_62196_TYPE_2_NOTATTACHED,
        IEC_62196_TYPE_2_COMBO_NOTATTACHED,
        IEC_62196_TYPE_3_A_NOTATTACHED,
        IEC_62196_TYPE_3_C_NOTATTACHED,
        IEC_60309_2_1_PHASE_NOTATTACHED,
        IEC_60309_2_3_PHASES_UNKNOWN_NOTATTACHED,
        IEC_60309_2_3_PHASES_16_A_NOTATTACHED,
        IEC_60309_2_3_PHASES_32_A_NOTATTACHED,
        IEC_60309_2_3_PHASES_64_A_NOTATTACHED,
        TESLA_SPECIFIC_NOTATTACHED,
        TESLA_ROADSTERCHARGER_NOTATTACHED,
        TESLA_SUPERCHARGER_NOTATTACHED,
        UNKNOWN_NOTATTACHED,
        UNMAPPED_NOTATTACHED,
        GBT_20234_2_ATTACHED_STATIC,
        GBT_20234_3_ATTACHED_STATIC,
        CHADEMO_ATTACHED_STATIC,
        DOMESTIC_A_ATTACHED_STATIC,
        DOMESTIC_B_ATTACHED_STATIC,
        DOMESTIC_C_ATTACHED_STATIC,
        DOMESTIC_D_ATTACHED_STATIC,
        DOMESTIC_E_ATTACHED_STATIC,
        DOMESTIC_F_ATTACHED_STATIC,
        DOMESTIC_G_ATTACHED_STATIC,
        DOMESTIC_H_ATTACHED_STATIC,
        DOMESTIC_I_ATTACHED_STATIC,
        DOMESTIC_J_ATTACHED_STATIC,
        DOMESTIC_K_ATTACHED_STATIC,
        DOMESTIC_L_ATTACHED_STATIC,
        IEC_62196_TYPE_1_ATTACHED_STATIC,
        IEC_62196_TYPE_1_COMBO_ATTACHED_STATIC,
        IEC_62196_TYPE_2_ATTACHED_STATIC,
        IEC_62196_TYPE_2_COMBO_ATTACHED_STATIC,
        IEC_62196_TYPE_3_A_ATTACHED_STATIC,
        IEC_62196_TYPE_3_C_ATTACHED_STATIC,
        IEC_60309_2_1_PHASE_ATTACHED_STATIC,
        IEC_60309_2_3_PHASES_UNKNOWN_ATTACHED_STATIC,
        IEC_60309_2_3_PHASES_16_A_ATTACHED_STATIC,
        IEC_60309_2_3_PHASES_32_A_ATTACHED_STATIC,
        IEC_60309_2_3_PHASES_64_A_ATTACHED_STATIC,
        TESLA_SPECIFIC_ATTACHED_STATIC,
        TESLA_ROADSTERCHARGER_ATTACHED_STATIC,
        TESLA_SUPERCHARGER_ATTACHED_STATIC,
        UNKNOWN_ATTACHED_STATIC,
        UNMAPPED_ATTACHED_STATIC,
        GBT_20234_2_NOTATTACHED_STATIC,
        GBT_20234_3_NOTATTACHED_STATIC,
        CHADEMO_NOTATTACHED_STATIC,
        DOMESTIC_A_NOTATTACHED_STATIC,
        DOMESTIC_B_NOTATTACHED_STATIC,
        DOMESTIC_C_NOTATTACHED_STATIC,
        DOMESTIC_D_NOTATTACHED_STATIC,
        DOMESTIC_E_NOTATTACHED_STATIC,
        DOMESTIC_F_NOTATTACHED_STATIC,
        DOMESTIC_G_NOTATTACHED_STATIC,
        DOMESTIC_H_NOTATTACHED_STATIC,
        DOMESTIC_I_NOTATTACHED_STATIC,
        DOMESTIC_J_NOTATTACHED_STATIC,
        DOMESTIC_K_NOTATTACHED_STATIC,
        DOMESTIC_L_NOTATTACHED_STATIC,
        IEC_62196_TYPE_1_NOTATTACHED_STATIC,
        IEC_62196_TYPE_1_COMBO_NOTATTACHED_STATIC,
        IEC_62196_TYPE_2_NOTATTACHED_STATIC,
        IEC_62196_TYPE_2_COMBO_NOTATTACHED_STATIC,
        IEC_62196_TYPE_3_A_NOTATTACHED_STATIC,
        IEC_62196_TYPE_3_C_NOTATTACHED_STATIC,
        IEC_60309_2_1_PHASE_NOTATTACHED_STATIC,
        IEC_60309_2_3_PHASES_UNKNOWN_NOTATTACHED_STATIC,
        IEC_60309_2_3_PHASES_16_A_NOTATTACHED_STATIC,
        IEC_60309_2_3_PHASES_32_A_NOTATTACHED_STATIC,
        IEC_60309_2_3_PHASES_64_A_NOTATTACHED_STATIC,
        TESLA_SPECIFIC_NOTATTACHED_STATIC,
        TESLA_ROADSTERCHARGER_NOTATTACHED_STATIC,
        TESLA_SUPERCHARGER_NOTATTACHED_STATIC,
        UNKNOWN_NOTATTACHED_STATIC,
        UNMAPPED_NOTATTACHED_STATIC
    }
}
