/*
 * Adds two life request parameters, category and businessDocumentType, to the inherited
 * name-to-QName map, and lets the web script pin a document group in the same filter-property map.
 * A pinned group on its own does not count as a filtering property.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.life;

import be.briritix.ecm.alfresco.foundation.service.FoundationSearchFilter;
import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import java.util.Collections;
import java.util.Map;

public class LifeLegacySearchFilter extends FoundationSearchFilter {
  @Override
  protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
    Map<String, String> ret = super.supportedFilterPropertiesAndTheirQName();
    ret.put("category", "{life.model}category");
    ret.put("businessDocumentType", "{life.model}type");
    return ret;
  }

  @Override
  public boolean containsFilterProperties() {
    int size = getFilterProperties().size();
    // For example, with only documentGroup set the size is 1 and the result is false; with
    // documentGroup plus category the size is 2 and the result is true.
    return size > 1 || (size == 1 && !this.getFilterProperties().containsKey("{life.model}documentGroup"));
  }

  /**
   * A null group removes the group entry; any other group replaces an earlier value with a
   * one-element list holding its string form.
   */
  public void setDocumentGroup(LifeDocumentGroup documentGroup) {
    if (documentGroup != null) {
      getFilterProperties().put("{life.model}documentGroup", Collections.singletonList(documentGroup.toString()));
    } else {
      getFilterProperties().remove("{life.model}documentGroup");
    }
  }
}
