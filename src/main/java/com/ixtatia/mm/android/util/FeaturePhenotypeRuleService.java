/*
 * Ranks feature enablement states and resolves the server-side and command-side enablement to the
 * more restrictive of the two. Both rank tables run from INVISIBLE at 1 to ACTIVATED at 6. The
 * constructor also registers rules keyed by phenotype, each testing a service agreement's
 * availability status, activation status or flags.
 */
package com.ixtatia.mm.android.util;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.features.json.ServiceAgreement;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;

import java.util.LinkedHashMap;
import java.util.Map;

public class FeaturePhenotypeRuleService {

    /**
     * Rule per phenotype, kept in registration order by the LinkedHashMap.
     */
    private LinkedHashMap<Phenotype, Rule> rulesByPhenotype;
    /**
     * Rank per phenotype, on the same 1 to 6 scale as the enablement ranks.
     */
    private LinkedHashMap<Phenotype, Integer> phenotypeOrder;
    /**
     * Each enablement has a distinct rank, so mergeEnablement can turn a rank back into exactly
     * one enablement.
     */
    private LinkedHashMap<Enablement, Integer> enablementOrder;

    FeaturePhenotypeRuleService() {
        rulesByPhenotype = new LinkedHashMap<Phenotype, Rule>();
        registerRules();

        phenotypeOrder = new LinkedHashMap<Phenotype, Integer>() {{
            put(Phenotype.INVISIBLE, 1);
            put(Phenotype.DEACTIVATED_MESSAGE_UNKNOWN, 2);
            put(Phenotype.DEACTIVATED_MESSAGE_ACTIVATE, 3);
            put(Phenotype.DEACTIVATED_MESSAGE_ACTIVATION_PENDING, 4);
            put(Phenotype.DEACTIVATED_MESSAGE_BUYSERVICE, 5);
            put(Phenotype.ACTIVATED, 6);
        }};

        enablementOrder = new LinkedHashMap<Enablement, Integer>() {{
            put(Enablement.INVISIBLE, 1);
            put(Enablement.DEACTIVATED_UNKNOWN, 2);
            put(Enablement.DEACTIVATED, 3);
            put(Enablement.DEACTIVATED_ACTIVATION_PENDING, 4);
            put(Enablement.DEACTIVATED_PURCHASE, 5);
            put(Enablement.ACTIVATED, 6);
        }};
    }

    // merges two enablements by rank: the lower rank wins when invert is set, else the higher one
    private Enablement mergeEnablement(Enablement enablement1, Enablement enablement2, boolean invert) {
        if (enablement1 == enablement2) {
            return enablement1;
        }

        // Both arguments must be keys of enablementOrder, because each looked-up Integer is
        // unboxed into an int.
        int order1 = enablementOrder.get(enablement1);
        int order2 = enablementOrder.get(enablement2);

        // For example, DEACTIVATED (3) and ACTIVATED (6) give 3 when invert is set and 6 when it
        // is not.
        int rankResult = invert ? Math.min(order1, order2) : Math.max(order1, order2);

        // Reverse lookup by linear search. An entry always matches, since rankResult is one of the
        // two ranks just read from the table.
        Optional<Map.Entry<Enablement, Integer>> result = Stream.of(enablementOrder.entrySet())
                .filter((Map.Entry<Enablement, Integer> e) -> e.getValue() == rankResult)
                .findFirst();

        return result.get().getKey();
    }

    /**
     * Five rules are registered; DEACTIVATED_MESSAGE_UNKNOWN has none.
     */
    private void registerRules() {
        rulesByPhenotype
                .put(Phenotype.ACTIVATED, agreement -> isActive(agreement));

        rulesByPhenotype
                .put(Phenotype.DEACTIVATED_MESSAGE_BUYSERVICE, agreement -> requiresPurchase(agreement));

        rulesByPhenotype
                .put(Phenotype.INVISIBLE, agreement -> isInvisible(agreement));

        rulesByPhenotype
                .put(Phenotype.DEACTIVATED_MESSAGE_ACTIVATION_PENDING, agreement -> isActivationPending(agreement));

        rulesByPhenotype
                .put(Phenotype.DEACTIVATED_MESSAGE_ACTIVATE, agreement -> isInactiveOrDeactivating(agreement));
    }

    /**
     * Valid availability together with an inactive or deactivation-pending activation.
     */
    private static boolean isInactiveOrDeactivating(ServiceAgreement agreement) {
        return agreement.getServiceAvailabilityStatus() == ServiceAgreement.ServiceAvailabilityStatus.VALID
                && (agreement.getServiceActivationStatus() == ServiceAgreement.ServiceActivationStatus.INACTIVE
                || agreement.getServiceActivationStatus() == ServiceAgreement.ServiceActivationStatus.DEACTIVATION_PENDING);
    }

    private static boolean isActivationPending(ServiceAgreement agreement) {
        return agreement.getServiceAvailabilityStatus() == ServiceAgreement.ServiceAvailabilityStatus.VALID
                && agreement.getServiceActivationStatus() == ServiceAgreement.ServiceActivationStatus.ACTIVATION_PENDING;
    }

    /**
     * All three conditions must hold: availability not valid, activation not active, and the
     * service flagged hidden.
     */
    private static boolean isInvisible(ServiceAgreement agreement) {
        return agreement.getServiceAvailabilityStatus() != ServiceAgreement.ServiceAvailabilityStatus.VALID
                && agreement.getServiceActivationStatus() != ServiceAgreement.ServiceActivationStatus.ACTIVE
                && agreement.isHiddenService();
    }

    /**
     * Depends only on the purchase-license flag, whatever the statuses are.
     */
    private static boolean requiresPurchase(ServiceAgreement agreement) {
        return agreement.isPurchaseLicense();
    }

    private static boolean isActive(ServiceAgreement agreement) {
        return agreement.getServiceAvailabilityStatus() == ServiceAgreement.ServiceAvailabilityStatus.VALID
                && agreement.getServiceActivationStatus() == ServiceAgreement.ServiceActivationStatus.ACTIVE;
    }

    /**
     * With invert set the lower rank wins. For example, a server value of ACTIVATED (6) and a
     * command value of DEACTIVATED_PURCHASE (5) resolve to DEACTIVATED_PURCHASE.
     */
    Enablement resolveEnablement(Enablement bffServerEnablement, Enablement commandEnablement) {
        return mergeEnablement(bffServerEnablement, commandEnablement, true);
    }

    /**
     * Target type of the lambdas stored in rulesByPhenotype.
     */
    private interface Rule {
        boolean matches(ServiceAgreement agreement);
    }
}
