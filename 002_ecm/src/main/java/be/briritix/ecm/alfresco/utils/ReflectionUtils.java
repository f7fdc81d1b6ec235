/*
 * Inspects model objects by reflection to find required fields left null, read-only fields that
 * were filled in, fields carrying a given annotation, and unknown properties gathered from nested
 * objects. Fields are collected by walking the class chain up to, but not including, Object.
 * getUniqueFields keeps one field per name, and a subclass field hides a parent field with the
 * same name, while getAllFields keeps every declared field.
 */
package be.briritix.ecm.alfresco.utils;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;

import io.swagger.annotations.ApiModelProperty;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectionUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(ReflectionUtils.class);
	private static final String SEPARATOR = ".";

	/**
	 * Values are read through bean getters, so a required field without a public getter raises
	 * NoSuchMethodException; that field is then logged and skipped. Non-null values are searched
	 * recursively, and nested names are added without any parent prefix.
	 */
	public static List<String> missingRequiredFields(Object obj) {
		List<String> result = new ArrayList<>();
		for (Field field : getUniqueFields(obj)) {
			// Check any annotations we need to care about
			for (Annotation annotation : field.getDeclaredAnnotations()) {
				if (annotation instanceof ApiModelProperty) {
					ApiModelProperty modelProp = (ApiModelProperty) annotation;
					if (modelProp.required()) {
						String propName = field.getName();
						try {
							Object value = PropertyUtils.getProperty(obj, field.getName());
							if (value == null) {
								result.add(propName);
							} else {
								// Now check deeper
								result.addAll(missingRequiredFields(value));
							}
						} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
							LOGGER.debug("error in missingRequiredFields", e);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Nested values are read directly from the field, but the read-only check goes through the
	 * getter. The catch sits outside the loops, so the first failure ends the whole scan and
	 * returns only the names found so far.
	 */
	public static List<String> readOnlyPropertiesThatAreFilledIn(Object obj) {
		List<String> result = new ArrayList<>();
		try {
			for (Field field : getUniqueFields(obj)) {
				// Check any annotations we need to care about
				for (Annotation annotation : field.getDeclaredAnnotations()) {
					if (annotation instanceof ApiModelProperty) {

						// Lets private fields be read.
						field.setAccessible(true);
						Object v = field.get(obj);
						if (v != null && v.getClass() != null) {
							result.addAll(readOnlyPropertiesThatAreFilledIn(v));
						}

						ApiModelProperty modelProp = (ApiModelProperty) annotation;
						if (modelProp.readOnly()) {
							String propName = field.getName();
							Object value = PropertyUtils.getProperty(obj, field.getName());
							// An empty list counts as not filled in, so a read-only list that is
							// present but empty is not reported.
							if (!isNullOrEmpty(value)) {
								result.add(propName);
							}
						}


					}
				}
			}
		} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
			LOGGER.debug("error in readOnlyPropertiesThatAreFilledIn", e);
		}
		return result;
	}

	/**
	 * Receives each matching field, its annotation and its current value, which may be null.
	 */
	public interface AnnotatedFieldCallback<T extends Annotation> {

		void accept(Field field, T annotation, Object value);
	}

	/**
	 * Invokes the callback for every field on the specified object that carries the given annotation.
	 */
	public static <T extends Annotation>  void processAnnotatedFields(Object obj, Class<T> annotation, AnnotatedFieldCallback<T> callback) {
		for (Field field : getUniqueFields(obj)) {
			// Only annotations declared directly on the field count.
			T annot = field.getDeclaredAnnotation(annotation);
			if (annot != null) {
				Object objectValue;
				try {
					field.setAccessible(true);
					objectValue = field.get(obj);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
				callback.accept(field, annot, objectValue);
			}
		}
	}

	/**
	 * Treats null and empty lists as empty.
	 */
	private static boolean isNullOrEmpty(Object object) {
		// Only null and empty List values count; an empty Set or empty string is treated as
		// filled.
		if (object == null) {
			return true;
		} else {
			if (object instanceof List) {
				return ((List) object).isEmpty();
			}
		}
		return false;
	}

	/**
	 * Returns the unknown properties that were used in the object and all fields that were AcceptsUnknownProperties
	 */
	public static List<String> getUnknownProperties(AcceptsUnknownProperties obj) {
		return getUnknownProperties(obj, null);
	}

	/**
	 * Builds dotted paths: an unknown property "x" on the object held in field "address", inside
	 * the object held in field "person", is reported as "person.address.x". Top-level entries get
	 * no prefix.
	 */
	private static List<String> getUnknownProperties(AcceptsUnknownProperties obj, String parentPath) {
		List<String> unknownProperties = new ArrayList<>();

		for (String s : obj.getUnknownProperties()) {
			if (parentPath != null) {
				s = parentPath + SEPARATOR + s;
			}
			unknownProperties.add(s);
		}

		// Every declared field is visited, including parent fields hidden by a subclass field with
		// the same name.
		Collection<Field> fields = getAllFields(obj);
		for (Field field : fields) {
			Object value;
			try {
				field.setAccessible(true);
				value = field.get(obj);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("Unable to get value for field", e);
			}
			// Null values are skipped, as are collections of AcceptsUnknownProperties, which are
			// not searched.
			if (!(value instanceof AcceptsUnknownProperties)) {
				continue;
			}

			unknownProperties.addAll(getUnknownProperties(
					(AcceptsUnknownProperties) value,
					parentPath == null ? field.getName() : parentPath + SEPARATOR + field.getName()));
		}
		return unknownProperties;
	}

	private static Collection<Field> getUniqueFields(Object obj) {
		// Subclass fields go in first and parents only fill in names not yet present, so the most
		// derived field wins. The result comes from a HashMap, so its order is unspecified.
		Map<String, Field> fields = asMap(obj.getClass().getDeclaredFields());
		Class parentClass = obj.getClass().getSuperclass();
		while (parentClass != null && !parentClass.equals(Object.class)) {
			for (Field parentField : parentClass.getDeclaredFields()) {
				if (!fields.containsKey(parentField.getName())) {
					fields.put(parentField.getName(), parentField);
				}
			}
			parentClass = parentClass.getSuperclass();
		}
		return fields.values();
	}

	private static List<Field> getAllFields(Object obj) {
		List<Field> fields = new ArrayList<>(Arrays.asList(obj.getClass().getDeclaredFields()));
		Class parentClass = obj.getClass().getSuperclass();
		while (parentClass != null && !parentClass.equals(Object.class)) {
			fields.addAll(Arrays.asList(parentClass.getDeclaredFields()));
			parentClass = parentClass.getSuperclass();
		}
		return fields;
	}

	private static Map<String, Field> asMap(Field[] fields) {
		Map<String, Field> fieldsAsMap = new HashMap<>();
		for (Field f : fields) {
			// The first field with a given name wins.
			if (!fieldsAsMap.containsKey(f.getName())) {
				fieldsAsMap.put(f.getName(), f);
			}
		}
		return fieldsAsMap;
	}
}
