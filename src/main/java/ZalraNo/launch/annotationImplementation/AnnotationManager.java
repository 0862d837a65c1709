package ZalraNo.launch.annotationImplementation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.TypeInsnNode;

/**
 * Applies the edits of .wpm mod classes to a game class, as the annotations in
 * ZalraNo.launch.annotations say. Used by WPLClassTransformer: startEdits, addEdits for each mod,
 * then endEdits. The annotations have CLASS retention, so they are read from the class files.
 */
public class AnnotationManager
{
	public static AnnotationManager instance=new AnnotationManager();
	
	static final String ANNOTATIONS="LZalraNo/launch/annotations/";
	
	/** the bytes given to startEdits, or the last class that replaced them whole */
	byte[] current;
	/** the class being edited; null until a @DontReplace mod edits it */
	ClassNode target;
	/** true once target has been changed */
	boolean edited;
	/** for each method (name+descriptor), the mods that replaced it, in order */
	Map<String, List<String>> replacedBy=new HashMap<String, List<String>>();
	
	public void startEdits(byte[] gameClass)
	{
		current=gameClass;
		target=null;
		edited=false;
		replacedBy.clear();
	}
	
	public void addEdits(byte[] modClass, String modName)
	{
		ClassNode mod=read(modClass);
		
		//without @DontReplace the mod's class replaces the class whole
		if (getAnnotation(mod.invisibleAnnotations, "DontReplace")==null)
		{
			target=null;
			edited=false;
			current=modClass;
			for (MethodNode method:mod.methods)
			{
				recordReplacement(method, modName);
			}
			return;
		}
		
		if (target==null)
		{
			target=read(current);
		}
		
		//the class itself
		AnnotationNode ann=getAnnotation(mod.invisibleAnnotations, "SetExtends");
		if (ann!=null)
		{
			setSuperclass(toInternal((String)getValue(ann, "fullExtendsName")));
		}
		ann=getAnnotation(mod.invisibleAnnotations, "AddInterface");
		if (ann!=null)
		{
			for (String name:getStrings(ann, "fullInterfaceName"))
			{
				if (!target.interfaces.contains(toInternal(name)))
				{
					target.interfaces.add(toInternal(name));
					edited=true;
				}
			}
		}
		ann=getAnnotation(mod.invisibleAnnotations, "RemoveInterface");
		if (ann!=null)
		{
			for (String name:getStrings(ann, "fullInterfaceName"))
			{
				if (target.interfaces.remove(toInternal(name)))
				{
					edited=true;
				}
			}
		}
		
		//methods and constructors
		for (MethodNode method:mod.methods)
		{
			String key=method.name+method.desc;
			if (getAnnotation(method.invisibleAnnotations, "AddPiece")!=null)
			{
				putMethod(mod, method);
			}
			ann=getAnnotation(method.invisibleAnnotations, "EditInstruction");
			if (ann!=null && Boolean.TRUE.equals(getValue(ann, "replace")))
			{
				putMethod(mod, method);
				recordReplacement(method, modName);
			}
			ann=getAnnotation(method.invisibleAnnotations, "ConditionalInstruction");
			if (ann!=null)
			{
				//the mods that replaced this method so far
				List<String> sofar=replacedBy.get(key);
				if (sofar==null)
				{
					sofar=new ArrayList<String>();
				}
				List<AnnotationNode> edits=getList(ann, "edit");
				List<AnnotationNode> orders=getList(ann, "ifReplaceOrder");
				for (int i=0;edits!=null && i<edits.size();i++)
				{
					//left out, ifReplaceOrder is {@StringArray("")}: no mod has replaced it
					List<String> order=new ArrayList<String>();
					if (orders!=null)
					{
						if (i>=orders.size())
						{
							break;
						}
						order=getStrings(orders.get(i), "value");
					}
					else if (i>0)
					{
						break;
					}
					//{""} stands for the empty list
					if (order.size()==1 && order.get(0).equals(""))
					{
						order.clear();
					}
					if (order.equals(sofar))
					{
						if (Boolean.TRUE.equals(getValue(edits.get(i), "replace")))
						{
							putMethod(mod, method);
							recordReplacement(method, modName);
						}
						break;
					}
				}
			}
		}
		
		//fields
		for (FieldNode field:mod.fields)
		{
			if (getAnnotation(field.invisibleAnnotations, "AddPiece")!=null)
			{
				removeField(field.name);
				target.fields.add(field);
				edited=true;
			}
			if (getAnnotation(field.invisibleAnnotations, "ReplaceStaticInitializer")!=null)
			{
				replaceStaticInitializer(mod, field.name);
			}
		}
		//type changes last, so that every access to the field, old or copied, follows
		for (FieldNode field:mod.fields)
		{
			ann=getAnnotation(field.invisibleAnnotations, "ChangeFieldType");
			if (ann!=null)
			{
				changeFieldType(field.name, toDescriptor((String)getValue(ann, "value")));
			}
		}
	}
	
	public byte[] endEdits()
	{
		flush();
		byte[] result=current;
		current=null;
		return result;
	}
	
	/**
	 * Writes the edited class into current, if there is one.
	 */
	void flush()
	{
		if (target!=null && edited)
		{
			ClassWriter writer=new FrameWriter(target);
			target.accept(writer);
			current=writer.toByteArray();
		}
		target=null;
		edited=false;
	}
	
	static ClassNode read(byte[] bytes)
	{
		ClassNode node=new ClassNode();
		//frames are computed again when the class is written
		new ClassReader(bytes).accept(node, ClassReader.SKIP_FRAMES);
		return node;
	}
	
	void recordReplacement(MethodNode method, String modName)
	{
		String key=method.name+method.desc;
		List<String> mods=replacedBy.get(key);
		if (mods==null)
		{
			mods=new ArrayList<String>();
			replacedBy.put(key, mods);
		}
		mods.add(modName);
	}
	
	/**
	 * Puts the mod's method into the class, in place of the one with the same name and descriptor.
	 */
	void putMethod(ClassNode mod, MethodNode method)
	{
		retarget(mod, method.instructions);
		method.desc=retargetDesc(mod, method.desc);
		Iterator<MethodNode> iter=target.methods.iterator();
		int index=target.methods.size();
		for (int i=0;iter.hasNext();i++)
		{
			MethodNode old=iter.next();
			if (old!=method && old.name.equals(method.name) && old.desc.equals(method.desc))
			{
				iter.remove();
				index=i;
				break;
			}
		}
		if (!target.methods.contains(method))
		{
			target.methods.add(index, method);
		}
		raiseVersion(mod);
		edited=true;
	}
	
	void removeField(String name)
	{
		Iterator<FieldNode> iter=target.fields.iterator();
		while (iter.hasNext())
		{
			if (iter.next().name.equals(name))
			{
				iter.remove();
			}
		}
	}
	
	/**
	 * Code compiled for a newer class file version (e.g. invokedynamic) needs that version.
	 */
	void raiseVersion(ClassNode mod)
	{
		if ((mod.version & 0xFFFF)>(target.version & 0xFFFF))
		{
			target.version=mod.version;
		}
	}
	
	/**
	 * References to the mod class's own name must point at the class being edited. A .wpm holds a
	 * class file under the same name, so both names are usually equal and nothing changes.
	 */
	void retarget(ClassNode mod, InsnList insns)
	{
		if (mod.name.equals(target.name))
		{
			return;
		}
		for (AbstractInsnNode insn=insns.getFirst();insn!=null;insn=insn.getNext())
		{
			if (insn instanceof FieldInsnNode)
			{
				FieldInsnNode f=(FieldInsnNode)insn;
				f.owner=f.owner.equals(mod.name)?target.name:f.owner;
				f.desc=retargetDesc(mod, f.desc);
			}
			else if (insn instanceof MethodInsnNode)
			{
				MethodInsnNode m=(MethodInsnNode)insn;
				m.owner=m.owner.equals(mod.name)?target.name:m.owner;
				m.desc=retargetDesc(mod, m.desc);
			}
			else if (insn instanceof TypeInsnNode)
			{
				TypeInsnNode t=(TypeInsnNode)insn;
				t.desc=t.desc.equals(mod.name)?target.name:retargetDesc(mod, t.desc);
			}
			else if (insn instanceof LdcInsnNode && ((LdcInsnNode)insn).cst instanceof Type)
			{
				LdcInsnNode l=(LdcInsnNode)insn;
				l.cst=Type.getType(retargetDesc(mod, ((Type)l.cst).getDescriptor()));
			}
		}
	}
	
	String retargetDesc(ClassNode mod, String desc)
	{
		return desc.replace("L"+mod.name+";", "L"+target.name+";");
	}
	
	/**
	 * Sets the superclass. A constructor may only call its direct superclass's constructor, so
	 * the constructors' super(...) calls follow.
	 */
	void setSuperclass(String superName)
	{
		String old=target.superName;
		target.superName=superName;
		for (MethodNode method:target.methods)
		{
			if (!method.name.equals("<init>"))
			{
				continue;
			}
			//the super(...) call is the <init> call not paired with a NEW
			int news=0;
			for (AbstractInsnNode insn=method.instructions.getFirst();insn!=null;insn=insn.getNext())
			{
				if (insn.getOpcode()==Opcodes.NEW)
				{
					news++;
				}
				else if (insn.getOpcode()==Opcodes.INVOKESPECIAL && ((MethodInsnNode)insn).name.equals("<init>"))
				{
					if (news>0)
					{
						news--;
					}
					else
					{
						if (((MethodInsnNode)insn).owner.equals(old))
						{
							((MethodInsnNode)insn).owner=superName;
						}
						break;
					}
				}
			}
		}
		edited=true;
	}
	
	/**
	 * Gives the class's field the new type, and its own accesses to that field follow.
	 */
	void changeFieldType(String name, String desc)
	{
		boolean found=false;
		for (FieldNode field:target.fields)
		{
			if (field.name.equals(name))
			{
				field.desc=desc;
				field.signature=null;
				found=true;
			}
		}
		if (!found)
		{
			System.out.println("ChangeFieldType: no field '"+name+"' in "+target.name);
			return;
		}
		for (MethodNode method:target.methods)
		{
			for (AbstractInsnNode insn=method.instructions.getFirst();insn!=null;insn=insn.getNext())
			{
				if (insn instanceof FieldInsnNode)
				{
					FieldInsnNode f=(FieldInsnNode)insn;
					if (f.owner.equals(target.name) && f.name.equals(name))
					{
						f.desc=desc;
					}
				}
			}
		}
		edited=true;
	}
	
	/**
	 * In the static initializer, replaces the instructions after the previous PUTSTATIC to the
	 * class up to and including the PUTSTATIC of the field by the mod's instructions for it,
	 * found the same way in the mod's static initializer.
	 */
	void replaceStaticInitializer(ClassNode mod, String name)
	{
		MethodNode modInit=findMethod(mod, "<clinit>", "()V");
		List<AbstractInsnNode> modPart=modInit==null?null:staticPart(modInit, mod.name, name);
		if (modPart==null)
		{
			System.out.println("ReplaceStaticInitializer: the mod does not set '"+name+"'");
			return;
		}
		
		//take the mod's part (and its try blocks) out of the mod's method
		InsnList part=new InsnList();
		Set<AbstractInsnNode> inPart=new HashSet<AbstractInsnNode>(modPart);
		for (AbstractInsnNode insn:modPart)
		{
			modInit.instructions.remove(insn);
			part.add(insn);
		}
		retarget(mod, part);
		List<TryCatchBlockNode> tries=new ArrayList<TryCatchBlockNode>();
		for (TryCatchBlockNode block:modInit.tryCatchBlocks)
		{
			if (inPart.contains(block.start))
			{
				tries.add(block);
			}
		}
		
		MethodNode init=findMethod(target, "<clinit>", "()V");
		if (init==null)
		{
			init=new MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
			init.instructions.add(new InsnNode(Opcodes.RETURN));
			target.methods.add(init);
		}
		List<AbstractInsnNode> oldPart=staticPart(init, target.name, name);
		if (oldPart==null)
		{
			//the class does not set the field (e.g. one added with @AddPiece): set it at the end
			AbstractInsnNode ret=init.instructions.getLast();
			while (ret.getOpcode()!=Opcodes.RETURN)
			{
				ret=ret.getPrevious();
			}
			init.instructions.insertBefore(ret, part);
		}
		else
		{
			init.instructions.insert(oldPart.get(oldPart.size()-1), part);
			//labels stay, as try blocks, line numbers and variables may point at them
			for (AbstractInsnNode insn:oldPart)
			{
				if (!(insn instanceof LabelNode))
				{
					init.instructions.remove(insn);
				}
			}
		}
		//the mod's try blocks are inner ones, so they go first; drop those left empty
		init.tryCatchBlocks.addAll(0, tries);
		Iterator<TryCatchBlockNode> iter=init.tryCatchBlocks.iterator();
		while (iter.hasNext())
		{
			TryCatchBlockNode block=iter.next();
			boolean empty=true;
			for (AbstractInsnNode insn=block.start;insn!=block.end && insn!=null;insn=insn.getNext())
			{
				empty=empty && insn.getOpcode()<0;
			}
			if (empty)
			{
				iter.remove();
			}
		}
		raiseVersion(mod);
		edited=true;
	}
	
	/**
	 * The instructions after the previous PUTSTATIC to owner up to and including the PUTSTATIC
	 * of the field, or null when the method does not set it.
	 */
	static List<AbstractInsnNode> staticPart(MethodNode method, String owner, String name)
	{
		List<AbstractInsnNode> part=new ArrayList<AbstractInsnNode>();
		for (AbstractInsnNode insn=method.instructions.getFirst();insn!=null;insn=insn.getNext())
		{
			part.add(insn);
			if (insn.getOpcode()==Opcodes.PUTSTATIC && ((FieldInsnNode)insn).owner.equals(owner))
			{
				if (((FieldInsnNode)insn).name.equals(name))
				{
					return part;
				}
				part.clear();
			}
		}
		return null;
	}
	
	static MethodNode findMethod(ClassNode node, String name, String desc)
	{
		for (MethodNode method:node.methods)
		{
			if (method.name.equals(name) && method.desc.equals(desc))
			{
				return method;
			}
		}
		return null;
	}
	
	static AnnotationNode getAnnotation(List<AnnotationNode> annotations, String name)
	{
		if (annotations!=null)
		{
			for (AnnotationNode ann:annotations)
			{
				if (ann.desc.equals(ANNOTATIONS+name+";"))
				{
					return ann;
				}
			}
		}
		return null;
	}
	
	/**
	 * An annotation's value by name; null when it is left at its default.
	 */
	static Object getValue(AnnotationNode ann, String name)
	{
		if (ann.values!=null)
		{
			for (int i=0;i+1<ann.values.size();i+=2)
			{
				if (ann.values.get(i).equals(name))
				{
					return ann.values.get(i+1);
				}
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	static <T> List<T> getList(AnnotationNode ann, String name)
	{
		return (List<T>)getValue(ann, name);
	}
	
	/**
	 * A String[] value, as a list that may be changed.
	 */
	static List<String> getStrings(AnnotationNode ann, String name)
	{
		List<String> value=getList(ann, name);
		return value==null?new ArrayList<String>():new ArrayList<String>(value);
	}
	
	static String toInternal(String name)
	{
		return name.replace('.', '/');
	}
	
	/**
	 * ChangeFieldType's value as a descriptor. It is a type as written in Java ("int",
	 * "java.lang.String", "net.minecraft.block.Block[]"); a descriptor ("I", "[I",
	 * "Ljava/lang/String;") is taken as it is.
	 */
	static String toDescriptor(String type)
	{
		if (type.endsWith("[]"))
		{
			return "["+toDescriptor(type.substring(0, type.length()-2));
		}
		String[] names={"void", "boolean", "byte", "char", "short", "int", "long", "float", "double"};
		String codes="VZBCSIJFD";
		for (int i=0;i<names.length;i++)
		{
			if (type.equals(names[i]))
			{
				return codes.substring(i, i+1);
			}
		}
		if (type.startsWith("[") || type.endsWith(";") || (type.length()==1 && codes.contains(type)))
		{
			return type;
		}
		return "L"+toInternal(type)+";";
	}
	
	/**
	 * Computes maxs and stack map frames. ASM's getCommonSuperClass loads both classes with
	 * Class.forName, which a transformer must not do: it runs while classes are being loaded, and
	 * loading would run it again on half-loaded classes. Here the superclass chains are read from
	 * the class files as resources instead (this does not load them). Returning java/lang/Object
	 * for every pair is not enough: the verifier rejects an Object where a class type (not an
	 * interface) is expected, e.g. a Block local set to a BlockStone or a BlockGrass.
	 */
	static class FrameWriter extends ClassWriter
	{
		ClassNode node;
		
		FrameWriter(ClassNode node)
		{
			super(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
			this.node=node;
		}
		
		protected String getCommonSuperClass(String type1, String type2)
		{
			if (type1.equals(type2))
			{
				return type1;
			}
			//the verifier takes interfaces as Object
			List<String> supers1=superclasses(type1);
			List<String> supers2=superclasses(type2);
			if (supers1==null || supers2==null)
			{
				return "java/lang/Object";
			}
			for (String each:supers2)
			{
				if (supers1.contains(each))
				{
					return each;
				}
			}
			return "java/lang/Object";
		}
		
		/**
		 * The type and its superclasses, or null for an interface or a class not found.
		 */
		List<String> superclasses(String type)
		{
			List<String> supers=new ArrayList<String>();
			while (type!=null)
			{
				supers.add(type);
				if (type.equals("java/lang/Object"))
				{
					break;
				}
				if (type.equals(node.name))
				{
					//the class being written, with its edits
					if ((node.access & Opcodes.ACC_INTERFACE)!=0)
					{
						return null;
					}
					type=node.superName;
					continue;
				}
				ClassLoader loader=Thread.currentThread().getContextClassLoader();
				if (loader==null)
				{
					loader=AnnotationManager.class.getClassLoader();
				}
				InputStream in=loader.getResourceAsStream(type+".class");
				if (in==null)
				{
					return null;
				}
				try
				{
					ClassReader reader=new ClassReader(in);
					in.close();
					if ((reader.getAccess() & Opcodes.ACC_INTERFACE)!=0)
					{
						return null;
					}
					type=reader.getSuperName();
				}
				catch (IOException e)
				{
					return null;
				}
			}
			return supers;
		}
	}
}
