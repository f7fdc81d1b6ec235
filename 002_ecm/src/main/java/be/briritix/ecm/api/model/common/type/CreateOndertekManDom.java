/*
 * Wraps OndertekManDom metadata for creation and marks it for XML binding; getMetadata is
 * overridden only to add XmlElement and returns the inherited value.
 */
package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.OndertekManDom;
import be.briritix.ecm.api.model.general.CreateDocument;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CreateOndertekManDom extends CreateDocument<OndertekManDom> {

    @Override
    @XmlElement
    public OndertekManDom getMetadata() {
        return super.getMetadata();
    }
}
