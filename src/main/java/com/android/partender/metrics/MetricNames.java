/*
 * Holds the event-name strings that the metrics helpers pass as the first argument to track() on
 * the client from PartenderApplication.getMixPanel(), grouped by screen or flow. Most values are
 * readable labels built from the constant's name: a double underscore becomes " - " and a single
 * underscore becomes a space, so Login_Page__Forgot_Password_Button_Pressed holds "Login Page -
 * Forgot Password Button Pressed". The fields are public static final String literals, so they are
 * compile-time constants that the compiler copies into each class that reads them. After changing
 * a value, rebuild every class that uses it. The class has no methods and no instance state.
 */
package com.android.partender.metrics;

/**
 * Read only through static references such as MetricNames.Run_Report_Pressed; it declares no
 * constructor, so Java supplies a public no-argument one, but an instance has no fields of its
 * own.
 */
public class MetricNames {

  // Events

  // Login Page
  public static final String Login_Page__Enter = "Login Page - Enter";
  /**
   * Each screen gets an Enter and Exit pair whose values differ only in the last segment, so
   * "Login Page - Enter" and "Login Page - Exit" can be matched by their shared "Login Page"
   * prefix.
   */
  public static final String Login_Page__Exit = "Login Page - Exit";
  public static final String Login_Page__Forgot_Password_Button_Pressed = "Login Page - Forgot Password Button Pressed";
  public static final String Login_Page__Login_Button_Pressed = "Login Page - Login Button Pressed";
  /**
   * Each input field has its own error event, so an email failure and a password failure are sent
   * under different names and not under one shared login error.
   */
  public static final String Login_Page__Email_Error = "Login Page - Email Error";
  public static final String Login_Page__Password_Error = "Login Page - Password Error";

  // Forgot Password
  public static final String Forgot_Password__Enter = "Forgot Password - Enter";
  public static final String Forgot_Password__Exit = "Forgot Password - Exit";
  /**
   * Underscores inside one segment become spaces, so Send_Link_Pressed turns into "Send Link
   * Pressed" after the "Forgot Password - " prefix.
   */
  public static final String Forgot_Password__Send_Link_Pressed = "Forgot Password - Send Link Pressed";
  public static final String Forgot_Password__Email_Error = "Forgot Password - Email Error";

  // Splash Page
  public static final String Splash_Page__Enter = "Splash Page - Enter";
  public static final String Splash_Page__Exit = "Splash Page - Exit";
  /**
   * Both splash buttons are separate names, so login and signup presses are recorded as two
   * different events.
   */
  public static final String Splash_Page__Login_Button_Pressed = "Splash Page - Login Button Pressed";
  public static final String Splash_Page__Signup_Button_Pressed = "Splash Page - Signup Button Pressed";

  // Areas List View
  public static final String Areas_List_View__Enter = "Areas List View - Enter";
  public static final String Areas_List_View__Exit = "Areas List View - Exit";
  /**
   * Refresh sits beside Enter and Exit as its own event, so reloading the list is recorded apart
   * from opening the screen.
   */
  public static final String Areas_List_View__Refresh = "Areas List View - Refresh";
  public static final String Areas_List_View__Add_Area_Pressed = "Areas List View - Add Area Pressed";
  /**
   * Entering or leaving the More View joins "More View" and "Enter" or "Exit" with a space inside
   * the second segment, while an action taken inside it, marked by a double underscore after
   * More_View, opens a third segment, as in "Areas List View - More View - Rename Pressed". New
   * names for this sub-view should follow the same split.
   */
  public static final String Areas_List_View__More_View_Enter = "Areas List View - More View Enter";
  public static final String Areas_List_View__More_View_Exit = "Areas List View - More View Exit";
  public static final String Areas_List_View__More_View__Rename_Pressed = "Areas List View - More View - Rename Pressed";
  public static final String Areas_List_View__More_View__Insert_Below_Pressed = "Areas List View - More View - Insert Below Pressed";
  public static final String Areas_List_View__More_View__Delete_Pressed = "Areas List View - More View - Delete Pressed";
  public static final String Areas_List_View__Edit_List_Pressed = "Areas List View - Edit List Pressed";
  /**
   * The reorder event belongs to Edit List mode and takes a third segment, "Areas List View - Edit
   * List - Area Reordered", while entering that mode is the two-segment Edit_List_Pressed.
   */
  public static final String Areas_List_View__Edit_List__Area_Reordered = "Areas List View - Edit List - Area Reordered";
  /**
   * Each dialog on this screen has five names: Enter and Exit joined to the dialog name with a
   * space, then the confirm action, Cancel and Error as third segments. Create, Rename and Delete
   * all use this layout.
   */
  public static final String Areas_List_View__Create_Dialog_Enter = "Areas List View - Create Dialog Enter";
  public static final String Areas_List_View__Create_Dialog_Exit = "Areas List View - Create Dialog Exit";
  public static final String Areas_List_View__Create_Dialog__Create_Pressed = "Areas List View - Create Dialog - Create Pressed";
  public static final String Areas_List_View__Create_Dialog__Cancel_Pressed = "Areas List View - Create Dialog - Cancel Pressed";
  public static final String Areas_List_View__Create_Dialog__Error = "Areas List View - Create Dialog - Error";
  /**
   * The Rename dialog uses the same five-name set as the Create dialog, with Rename_Pressed as its
   * confirm action.
   */
  public static final String Areas_List_View__Rename_Dialog_Enter = "Areas List View - Rename Dialog Enter";
  public static final String Areas_List_View__Rename_Dialog_Exit = "Areas List View - Rename Dialog Exit";
  public static final String Areas_List_View__Rename_Dialog__Rename_Pressed = "Areas List View - Rename Dialog - Rename Pressed";
  public static final String Areas_List_View__Rename_Dialog__Cancel_Pressed = "Areas List View - Rename Dialog - Cancel Pressed";
  public static final String Areas_List_View__Rename_Dialog__Error = "Areas List View - Rename Dialog - Error";
  /**
   * The Delete dialog also follows the five-name layout, with Delete_Pressed as its confirm
   * action.
   */
  public static final String Areas_List_View__Delete_Dialog_Enter = "Areas List View - Delete Dialog Enter";
  public static final String Areas_List_View__Delete_Dialog_Exit = "Areas List View - Delete Dialog Exit";
  public static final String Areas_List_View__Delete_Dialog__Delete_Pressed = "Areas List View - Delete Dialog - Delete Pressed";
  public static final String Areas_List_View__Delete_Dialog__Cancel_Pressed = "Areas List View - Delete Dialog - Cancel Pressed";
  public static final String Areas_List_View__Delete_Dialog__Error = "Areas List View - Delete Dialog - Error";

  // Areas List View - To Do Removed Events
  public static final String Areas_List_View__List_Item_Pressed = "";
  public static final String Areas_List_View__List_Item_LongPressed = "";
  public static final String Areas_List_View__List_Item_More_Button_Pressed = "";
  public static final String Areas_List_View__List_Item_Swipe_to_Delete = "";
  public static final String Areas_List_View__More_View__Cancel_Pressed = "";
  public static final String Areas_List_View__Edit_List__Delete_Area_Confirmation = "";
  public static final String Areas_List_View__Edit_List__Delete_Area = "";
  public static final String Areas_List_View__Edit_List__Done_Pressed = "";

  // Leveling View
  public static final String Leveling_View__Enter = "Leveling View - Enter";
  public static final String Leveling_View__Exit = "Leveling View - Exit";
  public static final String Leveling_View__Done_Pressed = "Leveling View - Done Pressed";
  /**
   * Minus and Plus presses are named apart from Level_Changed, so a button press and a change to
   * the level are recorded as separate events.
   */
  public static final String Leveling_View__Minus_Pressed = "Leveling View - Minus Pressed";
  public static final String Leveling_View__Plus_Pressed = "Leveling View - Plus Pressed";
  public static final String Leveling_View__Level_Changed = "Leveling View - Level Changed";
  /**
   * Left and right swipes each get their own name and are not one swipe event with a direction
   * property.
   */
  public static final String Leveling_View__Swiped_Left = "Leveling View - Swiped Left";
  public static final String Leveling_View__Swiped_Right = "Leveling View - Swiped Right";
  /**
   * The whole bottle count control has its own press event, separate from the plus and minus
   * buttons.
   */
  public static final String Leveling_View__Whole_Bottle_Count_Pressed = "Leveling View - Whole Bottle Count Pressed";

  // Product List View
  public static final String Product_List_View__Enter = "Product List View - Enter";
  public static final String Product_List_View__Exit = "Product List View - Exit";
  public static final String Product_List_View__Refresh = "Product List View - Refresh";
  public static final String Product_List_View__Add_Item_Pressed = "Product List View - Add Item Pressed";
  public static final String Product_List_View__More_View_Enter = "Product List View - More View Enter";
  public static final String Product_List_View__More_View_Exit = "Product List View - More View Exit";
  /**
   * This screen's More View has only Delete and Insert Below actions; no Rename constant exists
   * for products, unlike the areas and sections lists.
   */
  public static final String Product_List_View__More_View__Delete_Pressed = "Product List View - More View - Delete Pressed";
  public static final String Product_List_View__More_View__Insert_Below_Pressed = "Product List View - More View - Insert Below Pressed";
  public static final String Product_List_View__Edit_List_Pressed = "Product List View - Edit List Pressed";
  /**
   * The product Delete dialog has Enter, Exit, Delete and Cancel names but no Error name.
   */
  public static final String Product_List_View__Delete_Dialog_Enter = "Product List View - Delete Dialog Enter";
  public static final String Product_List_View__Delete_Dialog_Exit = "Product List View - Delete Dialog Exit";
  public static final String Product_List_View__Delete_Dialog__Delete_Pressed = "Product List View - Delete Dialog - Delete Pressed";
  public static final String Product_List_View__Delete_Dialog__Cancel_Pressed = "Product List View - Delete Dialog - Cancel Pressed";
  /**
   * The error values do not follow the usual underscore rule: the double underscore after Error
   * becomes a colon, so Product_List_View__Error__Corrupt_Type_Found holds "Product List View -
   * Error: Corrupt Type Found" and not "... - Error - Corrupt Type Found".
   */
  public static final String Product_List_View__Error__Corrupt_Type_Found = "Product List View - Error: Corrupt Type Found";
  public static final String Product_List_View__Error__Corrupt_Placement_Found = "Product List View - Error: Corrupt Placement Found";

  // Product List View - To Do Removed Events
  public static final String Product_List_View__List_Item_Pressed = "";
  public static final String Product_List_View__List_Item_Swipe_to_Delete = "";
  public static final String Product_List_View__List_Item_More_Button_Pressed = "";
  public static final String Product_List_View__More_View__Cancel_Pressed = "";
  public static final String Product_List_View__Edit_List__Delete_Item_Confirmation = "";
  public static final String Product_List_View__Edit_List__Delete_Item = "";
  public static final String Product_List_View__Edit_List__Done_Pressed = "";
  public static final String Product_List_View__Edit_List__Item_Reordered = "";

  // Sections List View
  public static final String Sections_List_View__Enter = "Sections List View - Enter";
  /**
   * Sections List View matches the Areas List View set one for one, in the same order, with
   * "Areas" and "Area" replaced by "Sections" and "Section". Changes to one set may need the same
   * change in the other.
   */
  public static final String Sections_List_View__Exit = "Sections List View - Exit";
  public static final String Sections_List_View__Refresh = "Sections List View - Refresh";
  public static final String Sections_List_View__Add_Section_Pressed = "Sections List View - Add Section Pressed";
  public static final String Sections_List_View__More_View_Enter = "Sections List View - More View Enter";
  public static final String Sections_List_View__More_View_Exit = "Sections List View - More View Exit";
  public static final String Sections_List_View__More_View__Rename_Pressed = "Sections List View - More View - Rename Pressed";
  public static final String Sections_List_View__More_View__Insert_Below_Pressed = "Sections List View - More View - Insert Below Pressed";
  public static final String Sections_List_View__More_View__Delete_Pressed = "Sections List View - More View - Delete Pressed";
  public static final String Sections_List_View__Edit_List_Pressed = "Sections List View - Edit List Pressed";
  /**
   * As with areas, reordering is a third-segment event under Edit List: "Sections List View - Edit
   * List - Section Reordered".
   */
  public static final String Sections_List_View__Edit_List__Section_Reordered = "Sections List View - Edit List - Section Reordered";
  public static final String Sections_List_View__Create_Dialog_Enter = "Sections List View - Create Dialog Enter";
  public static final String Sections_List_View__Create_Dialog_Exit = "Sections List View - Create Dialog Exit";
  public static final String Sections_List_View__Create_Dialog__Create_Pressed = "Sections List View - Create Dialog - Create Pressed";
  public static final String Sections_List_View__Create_Dialog__Cancel_Pressed = "Sections List View - Create Dialog - Cancel Pressed";
  public static final String Sections_List_View__Create_Dialog__Error = "Sections List View - Create Dialog - Error";
  public static final String Sections_List_View__Rename_Dialog_Enter = "Sections List View - Rename Dialog Enter";
  public static final String Sections_List_View__Rename_Dialog_Exit = "Sections List View - Rename Dialog Exit";
  public static final String Sections_List_View__Rename_Dialog__Rename_Pressed = "Sections List View - Rename Dialog - Rename Pressed";
  public static final String Sections_List_View__Rename_Dialog__Cancel_Pressed = "Sections List View - Rename Dialog - Cancel Pressed";
  public static final String Sections_List_View__Rename_Dialog__Error = "Sections List View - Rename Dialog - Error";
  public static final String Sections_List_View__Delete_Dialog_Enter = "Sections List View - Delete Dialog Enter";
  public static final String Sections_List_View__Delete_Dialog_Exit = "Sections List View - Delete Dialog Exit";
  public static final String Sections_List_View__Delete_Dialog__Delete_Pressed = "Sections List View - Delete Dialog - Delete Pressed";
  public static final String Sections_List_View__Delete_Dialog__Cancel_Pressed = "Sections List View - Delete Dialog - Cancel Pressed";
  public static final String Sections_List_View__Delete_Dialog__Error = "Sections List View - Delete Dialog - Error";

  // Sections List View - To Do Removed Events
  public static final String Sections_List_View__List_Item_Pressed = "";
  public static final String Sections_List_View__List_Item_LongPressed = "";
  public static final String Sections_List_View__List_Item_More_Button_Pressed = "";
  public static final String Sections_List_View__List_Item_Swipe_to_Delete = "";
  public static final String Sections_List_View__More_View__Cancel_Pressed = "";
  public static final String Sections_List_View__Edit_List__Delete_Section_Confirmation = "";
  public static final String Sections_List_View__Edit_List__Delete_Section = "";
  public static final String Sections_List_View__Edit_List__Done_Pressed = "";

  // Add Product View
  public static final String Add_Product_View__Enter = "Add Product View - Enter";
  public static final String Add_Product_View__Exit = "Add Product View - Exit";
  public static final String Add_Product_View__Refresh = "";
  public static final String Add_Product_View__Create_New_Item = "";
  /**
   * A list item press on the Add Product screen is recorded under this two-segment name, "Add
   * Product View - List Item Pressed".
   */
  public static final String Add_Product_View__List_Item_Pressed = "Add Product View - List Item Pressed";

  // Add Product View - To Do Removed Events
  public static final String Add_Product_View__Search_Bar_Pressed = "";
  public static final String Add_Product_View__Search__Query_Entered = "";
  public static final String Add_Product_View__Search__Cancel_Pressed = "";
  public static final String Add_Product_View__Search__Clear_Pressed = "";

  // Create New Product
  public static final String Create_New_Product__Started = "Create New Product - Started";
  /**
   * Started and Completed cover the whole product creation flow, while each of the ten pages below
   * has its own Enter and Exit pair.
   */
  public static final String Create_New_Product__Completed = "Create New Product - Completed";

  // Create New Product Page 1
  public static final String Create_New_Product__Page_1_Enter_Brand_Name__Enter = "Create New Product - Page 1 Enter Brand Name - Enter";
  /**
   * Page names put the page number and title in the middle segment, giving three segments, for
   * example "Create New Product - Page 1 Enter Brand Name - Exit".
   */
  public static final String Create_New_Product__Page_1_Enter_Brand_Name__Exit = "Create New Product - Page 1 Enter Brand Name - Exit";

  // Create New Product Page 1 - To Do Removed Events
  public static final String Create_New_Product__Page_1_Enter_Brand_Name__Error = "";

  // Create New Product Page 2
  public static final String Create_New_Product__Page_2_Product_Type__Enter = "Create New Product - Page 2 Product Type - Enter";
  /**
   * Page 2 follows the same three-segment page layout, with "Page 2 Product Type" as the middle
   * segment.
   */
  public static final String Create_New_Product__Page_2_Product_Type__Exit = "Create New Product - Page 2 Product Type - Exit";

  // Create New Product Page 3
  public static final String Create_New_Product__Page_3_Container_Type__Enter = "Create New Product - Page 3 Container Type - Enter";
  public static final String Create_New_Product__Page_3_Container_Type__Exit = "Create New Product - Page 3 Container Type - Exit";

  // CreateNew Product Page 4
  public static final String Create_New_Product__Page_4_Container_Units__Enter = "Create New Product - Page 4 Container Units - Enter";
  public static final String Create_New_Product__Page_4_Container_Units__Exit = "Create New Product - Page 4 Container Units - Exit";

  // Create New Product Page 5
  public static final String Create_New_Product__Page_5_Select_Capacity__Enter = "Create New Product - Page 5 Select Capacity - Enter";
  public static final String Create_New_Product__Page_5_Select_Capacity__Exit = "Create New Product - Page 5 Select Capacity - Exit";

  // Create New Product Page 5 - To Do Removed Events
  public static final String Create_New_Product__Page_5_Select_Capacity__Error = "";

  // Create New Product Page 6
  public static final String Create_New_Product__Page_6_Measurable_Or_Whole__Enter = "Create New Product - Page 6 Measurable Or Whole - Enter";
  public static final String Create_New_Product__Page_6_Measurable_Or_Whole__Exit = "Create New Product - Page 6 Measurable Or Whole - Exit";

  // Create New Product Page 7
  public static final String Create_New_Product__Page_7_Select_Image__Enter = "Create New Product - Page 7 Select Image - Enter";
  /**
   * Page 7, for choosing an image, comes just before page 8 for cropping the photo; each page
   * records its own Enter and Exit.
   */
  public static final String Create_New_Product__Page_7_Select_Image__Exit = "Create New Product - Page 7 Select Image - Exit";

  // Create New Product Page 8
  public static final String Create_New_Product__Page_8_Crop_Photo__Enter = "Create New Product - Page 8 Crop Photo - Enter";
  public static final String Create_New_Product__Page_8_Crop_Photo__Exit = "Create New Product - Page 8 Crop Photo - Exit";

  // Create New Product Page 9
  public static final String Create_New_Product__Page_9_Set_Full_Empty_Levels__Enter = "Create New Product - Page 9 Set Full Empty Levels - Enter";
  public static final String Create_New_Product__Page_9_Set_Full_Empty_Levels__Exit = "Create New Product - Page 9 Set Full Empty Levels - Exit";

  // Create New Product Page 10
  public static final String Create_New_Product__Page_10_Summary_Screen__Enter = "Create New Product - Page 10 Summary Screen - Enter";
  /**
   * Page 10, the summary screen, is the highest page number in the flow.
   */
  public static final String Create_New_Product__Page_10_Summary_Screen__Exit = "Create New Product - Page 10 Summary Screen - Exit";

  // Drawer
  public static final String Drawer_Opened = "";
  public static final String Drawer_Closed = "";

  // Registration - Step 1
  public static final String Registration__Step_1__About_Me_Enter = "Registration - Step 1 - About Me Enter";
  /**
   * Registration names give the step its own segment and join the page title and action with
   * spaces: "Registration - Step 1 - About Me Exit".
   */
  public static final String Registration__Step_1__About_Me_Exit = "Registration - Step 1 - About Me Exit";
  /**
   * Next and Cancel are separate names, so each step records moving forward and leaving the flow
   * as two different events.
   */
  public static final String Registration__Step_1__About_Me_Next = "Registration - Step 1 - About Me Next";
  public static final String Registration__Step_1__About_Me_Cancel = "Registration - Step 1 - About Me Cancel";
  /**
   * Step 1 has one error name for each field: first name, last name, email and password.
   */
  public static final String Registration__Step_1__About_Me_First_Name_Error = "Registration - Step 1 - About Me First Name Error";
  public static final String Registration__Step_1__About_Me_Last_Name_Error = "Registration - Step 1 - About Me Last Name Error";
  public static final String Registration__Step_1__About_Me_Email_Error = "Registration - Step 1 - About Me Email Error";
  public static final String Registration__Step_1__About_Me_Password_Error = "Registration - Step 1 - About Me Password Error";

  // Registration - Step 2
  public static final String Registration__Step_2__My_Venue_Enter = "Registration - Step 2 - My Venue Enter";
  public static final String Registration__Step_2__My_Venue_Exit = "Registration - Step 2 - My Venue Exit";
  public static final String Registration__Step_2__My_Venue_Next = "Registration - Step 2 - My Venue Next";
  public static final String Registration__Step_2__My_Venue_Cancel = "Registration - Step 2 - My Venue Cancel";
  /**
   * Step 2 has one error name for each venue field: venue name, position, inventory frequency and
   * inventory time.
   */
  public static final String Registration__Step_2__My_Venue_Venue_Name_Error = "Registration - Step 2 - My Venue Venue Name Error";
  public static final String Registration__Step_2__My_Venue_Position_Error = "Registration - Step 2 - My Venue Position Error";
  public static final String Registration__Step_2__My_Venue_Inventory_Frequency_Error = "Registration - Step 2 - My Venue Inventory Frequency Error";
  public static final String Registration__Step_2__My_Venue_Inventory_Time_Error = "Registration - Step 2 - My Venue Inventory Time Error";

  // Registration - Step 3
  public static final String Registration__Step_3__About_Us_Enter = "Registration - Step 3 - About Us Enter";
  public static final String Registration__Step_3__About_Us_Exit = "Registration - Step 3 - About Us Exit";
  public static final String Registration__Step_3__About_Us_Next = "Registration - Step 3 - About Us Next";
  public static final String Registration__Step_3__About_Us_Cancel = "Registration - Step 3 - About Us Cancel";
  /**
   * Step 3 has error names for the personal demo, phone number and referral source fields.
   */
  public static final String Registration__Step_3__About_Us_Personal_Demo_Error = "Registration - Step 3 - About Us Personal Demo Error";
  public static final String Registration__Step_3__About_Us_Phone_Number_Error = "Registration - Step 3 - About Us Phone Number Error";
  public static final String Registration__Step_3__About_Us_Referral_Source_Error = "Registration - Step 3 - About Us Referral Source Error";

  // Reports
  public static final String Run_Report_Pressed = "Run Report Pressed";

  // Error
  public static final String Android_Error_Handler = "AndroidErrorHandler 401 or 403";
  /**
   * This value does not follow the naming rule: it writes "Type provider" with a lower-case p and
   * uses a colon after Error. ProviderMetrics.corruptTypeFound sends it with the searched and
   * found type URIs as properties.
   */
  public static final String Type_Provider__Error__Corrupt_Type_Found = "Type provider - Error: Corrupt Type Found";

}
