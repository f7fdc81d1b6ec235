/*
 * Enumerates the three-digit life document category codes, each tied to the LifeDocumentGroup it
 * belongs to. The same code string serves as the JAXB enum value, as the Jackson serialized form
 * through getValue, and as the lookup key in fromValue, so the three must stay identical for each
 * constant. allowedValuesFor walks the constants to list the codes of one group, which keeps group
 * membership defined in one place: the constructor arguments of the constants below.
 */
package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlEnumValue;

/**
 * Category for Life document
 *
 */
public enum LifeCategory {

    /**
     * Constants are grouped by document group rather than sorted by code; values() returns them in
     * this declaration order, so this order also fixes the order of codes produced by
     * allowedValuesFor.
     */
    @XmlEnumValue("001")
    _001("001", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("002")
    _002("002", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("003")
    _003("003", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("004")
    _004("004", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("005")
    _005("005", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("006")
    _006("006", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("007")
    _007("007", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("010")
    _010("010", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("011")
    _011("011", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("012")
    _012("012", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("013")
    _013("013", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("015")
    _015("015", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("019")
    _019("019", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("023")
    _023("023", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("029")
    _029("029", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("030")
    _030("030", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("031")
    _031("031", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("032")
    _032("032", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("033")
    _033("033", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("034")
    _034("034", LifeDocumentGroup.POLISDOC),
    @XmlEnumValue("008")
    _008("008", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("014")
    _014("014", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("016")
    _016("016", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("017")
    _017("017", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("018")
    _018("018", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("024")
    _024("024", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("025")
    _025("025", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("026")
    _026("026", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("027")
    _027("027", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("028")
    _028("028", LifeDocumentGroup.PRODINFO),
    @XmlEnumValue("009")
    _009("009", LifeDocumentGroup.LIST201),
    @XmlEnumValue("021")
    _021("021", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("022")
    _022("022", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("039")
    _039("039", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("040")
    _040("040", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("041")
    _041("041", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("042")
    _042("042", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("043")
    _043("043", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("044")
    _044("044", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("045")
    _045("045", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("046")
    _046("046", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("047")
    _047("047", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("048")
    _048("048", LifeDocumentGroup.MEDICARE),
    @XmlEnumValue("020")
    _020("020", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("049")
    _049("049", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("050")
    _050("050", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("051")
    _051("051", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("052")
    _052("052", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("053")
    _053("053", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("054")
    _054("054", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("055")
    _055("055", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("056")
    _056("056", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("057")
    _057("057", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("058")
    _058("058", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("059")
    _059("059", LifeDocumentGroup.DAMAGECARE),
    @XmlEnumValue("060")
    _060("060", LifeDocumentGroup.DAMAGECARE);

    /**
     * Category code exactly as exchanged in XML and JSON; each declared constant has a distinct
     * code, so fromValue can stop at the first match without ambiguity.
     */
    private final String value;

    /**
     * Group this category belongs to; every declared constant passes a group literal, so it is
     * never null and allowedValuesFor can compare against it directly.
     */
    private final LifeDocumentGroup documentGroup;

    /**
     * Constructor
     * @param value The category id
     * @param documentGroup The document group of the category
     */
    private LifeCategory(String value, LifeDocumentGroup documentGroup) {
        this.value = value;
        this.documentGroup = documentGroup;
    }

    /**
     * JSON adapter to output the value of the enum in JSON.
     * @return The value of the enum
     */
    @JsonValue
    public String getValue() {
        return value;
    }

    /**
     * Getter for the documentGroup
     *
     * @return The documentgroup
     */
    public LifeDocumentGroup getDocumentGroup() {
        return documentGroup;
    }

    /**
     * JSON adapter to obtain enum from JSON.
     * The value is matched case-insensitively.
     *
     * @param text Text to match against
     * @return matched enum
     * @throws InvalidFormatException When the text does not match any enum value
     */
    @JsonCreator
    public static LifeCategory fromValue(String text) throws InvalidFormatException {
        // Linear scan in declaration order; for example "021" passes all POLISDOC, PRODINFO and
        // LIST201 constants before matching the first MEDICARE constant, _021.
        for (LifeCategory cat : LifeCategory.values()) {
            // equalsIgnoreCase returns false for a null argument, so a null text matches nothing
            // and ends in the exception below; since every code is made of digits,
            // case-insensitivity has no effect on them.
            if (cat.getValue().equalsIgnoreCase(text)) {
                return cat;
            }
        }

        // Thrown as Jackson's InvalidFormatException so deserialization reports the rejected value
        // and the target type; an undeclared code such as "035" or a padded one such as " 001"
        // lands here.
        throw new InvalidFormatException("Invalid category", text, LifeCategory.class);
    }

    /**
     * Allowable values for document group
     *
     * @param documentGroup Document group for life
     * @return Array of String
     */
    public static String[] allowedValuesFor(LifeDocumentGroup documentGroup) {
        // Rejects null with a named message; otherwise the equals call below would throw a bare
        // NullPointerException on the first constant.
        Objects.requireNonNull(documentGroup, "Argument 'documentGroup' is required");

        List<String> allowable = new ArrayList<>();

        // Collects codes in declaration order: for LIST201 the result is just {"009"}, while for
        // PRODINFO it starts "008", "014", "016" and ends with "028".
        for (LifeCategory cat : values()) {
            if (documentGroup.equals(cat.getDocumentGroup())) {
                allowable.add(cat.getValue());
            }
        }

        // A group with no constants yields an empty array, not null; the zero-length argument lets
        // toArray allocate a String array of the right size.
        return allowable.toArray(new String[0]);
    }
}
