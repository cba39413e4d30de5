package app.booksource;

import app.lambda.FunctionAdapter;
import app.reader.ReaderInitSupplier;

/**
 * Holds process-wide shared instances. Every field is static and mutable.
 */
public abstract class RuleRegistry {
	/**
	 * Stays null until it is assigned. Readers must not assume it is set.
	 */
	public static BookContentHelper service;

	public static yp.l_2 titleMapper = new FunctionAdapter(19);

	public static yp.p_2 selectRule = new RuleFunctions(2);

	public static yp.p_2 pageMapper = new RuleFunctions(4);

	public static yp.p_2 pageRule = new RuleFunctions(3);

	public static yp.a_2 filterRule = new ReaderInitSupplier(19);

	public static yp.a_2 rangeRule = new ReaderInitSupplier(20);

	public static yp.l_2 listMapper = new FunctionAdapter(22);

	public static yp.l_2 idMapper = new FunctionAdapter(20);

	public static yp.l_2 chapterMapper = new FunctionAdapter(21);

	/**
	 * Built with no continuation. It acts only as a template, since each call runs a new instance.
	 */
	public static yp.s_2 contentSetup = new ContentStartFn(5, null);

	public static yp.l_2 sortMapper = new FunctionAdapter(23);

	public static yp.p_2 textRule = new RuleFunctions(5);
}
