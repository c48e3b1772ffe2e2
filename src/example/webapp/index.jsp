<%@ taglib prefix="random" uri="urn:com.cj.random" %>
<html><body>
<p style="color:<random:color/>">Written colour: <random:color/></p>
<p>With a body, which is not written: <random:color>body</random:color></p>
<random:color id="c"/>
<p style="color:${c}">Stored colour: ${c} and <%= c %></p>
</body></html>
