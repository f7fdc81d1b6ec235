package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

import java.util.List;

/**
 * Search filter of the KantoorCijfers documents, also used by their bulk update: {@code producerNumber} and
 * {@code reportStatus} take comma-separated values.
 */
public class KantoorCijfersFilter extends AbstractCommonSearchFilter {

    public KantoorCijfersFilter() {
        super(PRODUCER, "language", "reportType", "reportStatus", "period", "startDate", "endDate");
    }

    @Override
    protected List<String> commaSeparatedValueParameters() {
        List<String> ret = super.commaSeparatedValueParameters();
        ret.add("producerNumber");
        ret.add("reportStatus");
        return ret;
    }
}
