package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.CreateDocument;

public abstract class CreateHealthDocument<T extends HealthDocument> extends CreateDocument<T> {

	/**
	 * Fills in the medical field from the category when it has not been set.
	 */
	@Override
	public T getMetadata() {
		if (super.getMetadata().getMedical() == null && super.getMetadata().getCategory() != null) {
			super.getMetadata().setMedical(HealthCategory.isMedical(super.getMetadata().getCategory()));
		}

		return super.getMetadata();
	}
}
